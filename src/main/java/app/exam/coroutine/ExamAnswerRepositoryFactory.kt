package app.exam.coroutine

import com.zallerel.hdf.exam.viewmodel.ExamAnswerViewModel
import app.exam.repository.ExamAnswerRepository

/**
 * Supplies a fresh ExamAnswerRepository, registered on the view model through setRepository.
 */
class ExamAnswerRepositoryFactory(private val model: ExamAnswerViewModel) : () -> ExamAnswerRepository {
    override fun invoke(): ExamAnswerRepository = model.setRepository(ExamAnswerRepository())
}
