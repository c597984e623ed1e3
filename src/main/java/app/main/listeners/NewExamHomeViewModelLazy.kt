package app.main.listeners

import com.zallerel.hdf.exam.ui.main.MainFragNew
import com.zallerel.hdf.exam.viewmodel.ExamHomeViewModel

/**
 * 新的考试主界面 ViewModel 实现
 */
class NewExamHomeViewModelLazy(private val fragment: MainFragNew): Function0<ExamHomeViewModel> {
    /**
     * The lazy delegate resolves the view model through MainFragNew on first access.
     */
    override fun invoke(): ExamHomeViewModel {
        return fragment.getViewModel(ExamHomeViewModel::class.java)
    }
}
