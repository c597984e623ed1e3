/*
 * Gives the menu-list view model its menu repository. Every invoke creates a new
 * ExamMenuRepository and returns setRepository's result.
 */
package app.exam.coroutine

import app.exam.repository.ExamMenuRepository
import com.zallerel.hdf.exam.viewmodel.ExamMenuListViewModel

class MenuListMenuRepositoryFactory(val viewModel: ExamMenuListViewModel) : () -> ExamMenuRepository {
    override fun invoke(): ExamMenuRepository {
        return viewModel.setRepository(ExamMenuRepository())
    }
}
