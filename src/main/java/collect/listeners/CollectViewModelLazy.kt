/*
 * Function object that obtains the collect view model through the fragment's getViewModel whenever
 * it is invoked.
 */
package collect.listeners

import com.zallerel.hdf.exam.ui_new.mistakes.collect.CollectFrag
import com.zallerel.hdf.exam.viewmodel.ExamCollectViewModel

class CollectViewModelLazy(
    private val fragment: CollectFrag
) : () -> ExamCollectViewModel {
    override fun invoke(): ExamCollectViewModel = fragment.getViewModel(ExamCollectViewModel::class.java)
}
