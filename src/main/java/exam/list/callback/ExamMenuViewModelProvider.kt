/*
 * Supplies an ExamMenuListViewModel as a no-argument function by calling the fragment's
 * setViewModel with that class.
 */
package exam.list.callback

import com.zallerel.hdf.exam.ui.list.ExamListFragment
import com.zallerel.hdf.exam.viewmodel.ExamMenuListViewModel

class ExamMenuViewModelProvider(private val fragment: ExamListFragment) : Function0<ExamMenuListViewModel> {
    override fun invoke(): ExamMenuListViewModel {
        return fragment.setViewModel(ExamMenuListViewModel::class.java)
    }
}
