/*
 * Gives the menu-list view model its order repository. Every invoke creates a new
 * ExamOrderRepository and returns setRepository's result.
 */
package app.exam.coroutine

import app.exam.repository.ExamOrderRepository
import com.zallerel.hdf.exam.viewmodel.ExamMenuListViewModel

class MenuListOrderRepositoryFactory(val viewModel: ExamMenuListViewModel) : () -> ExamOrderRepository {
    override fun invoke(): ExamOrderRepository {
        return viewModel.setRepository(ExamOrderRepository())
    }
}
