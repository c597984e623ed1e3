package app.exam.coroutine

import com.zallerel.hdf.exam.viewmodel.ExamAnswerViewModel
import app.exam.repository.ExamRepository

/**
 * Supplies a fresh ExamRepository, registered on the view model through setRepository.
 */
class ExamAnswerRepositoryFactory(private val model: ExamAnswerViewModel) : () -> ExamRepository {
    override fun invoke(): ExamRepository = model.setRepository(ExamRepository())
}
