/*
 * Creates an ExamMenuRepository, registers it through the error view model's setRepository and
 * returns that call's result.
 */
package app.exam.coroutine

import com.zallerel.hdf.exam.viewmodel.ExamErrorViewModel

import app.exam.repository.ExamMenuRepository

internal class ErrorRepositoryProvider(private val viewModel: ExamErrorViewModel) :
    Function0<ExamMenuRepository> {
    override fun invoke(): ExamMenuRepository {
        return viewModel.setRepository(ExamMenuRepository())
    }
}
