/*
 * Supplies ExamHomeViewModel from MainFrag's getViewModel when invoked, so it can serve as a lazy
 * initializer.
 */
package app.main.listeners

import com.zallerel.hdf.exam.ui.main.MainFrag
import com.zallerel.hdf.exam.viewmodel.ExamHomeViewModel

/**
 * 考试主界面 view model 实现
 */
class ExamHomeViewModelLazy(private val fragment: MainFrag) : Function0<ExamHomeViewModel> {
    override fun invoke(): ExamHomeViewModel {
        return fragment.getViewModel(ExamHomeViewModel::class.java)
    }
}
