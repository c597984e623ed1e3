/*
 * Zero-argument factory that creates a new ErrorRuleRepository, installs it on the error view
 * model and returns whatever setRepository returns.
 */
package app.exam.coroutine

import app.exam.repository.ErrorRuleRepository
import com.zallerel.hdf.exam.viewmodel.ExamErrorViewModel

internal class ExamErrorRepositoryInitializer(private val viewModel: ExamErrorViewModel) :
    () -> ErrorRuleRepository {
    override fun invoke(): ErrorRuleRepository = viewModel.setRepository(ErrorRuleRepository())
}
