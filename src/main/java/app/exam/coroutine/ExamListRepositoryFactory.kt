/*
 * Each call builds a new QuestionRepository and returns what the list view model's setRepository
 * gives back for it.
 */
package app.exam.coroutine

import com.zallerel.hdf.exam.viewmodel.ExamListViewModel
import exam.repository.QuestionRepository

class ExamListRepositoryFactory(private val model: ExamListViewModel) : () -> QuestionRepository {
    override fun invoke(): QuestionRepository {
        return model.setRepository(QuestionRepository())
    }
}
