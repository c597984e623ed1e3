/*
 * Supplies an ExamListViewModel as a no-argument function by calling the fragment's setViewModel
 * with that class.
 */
package exam.list.callback

import com.zallerel.hdf.exam.ui.list.ExamListFragment
import com.zallerel.hdf.exam.viewmodel.ExamListViewModel

/*
 * @Description: viewModel提供器
 */
class ExamListViewModelProvider(private val fragment: ExamListFragment) : Function0<ExamListViewModel>{
    override fun invoke(): ExamListViewModel {
        return fragment.setViewModel(ExamListViewModel::class.java)
    }
}
