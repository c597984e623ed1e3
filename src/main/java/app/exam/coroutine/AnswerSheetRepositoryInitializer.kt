/*
 * Creates a fresh answer-sheet repository on each call and returns what the view model's
 * setRepository gives back for it.
 */
package app.exam.coroutine

import app.exam.repository.ExamAnswerSheetRepository
import com.zallerel.hdf.exam.viewmodel.ExamAnswerSheetViewModel

internal class AnswerSheetRepositoryInitializer(private val viewModel: ExamAnswerSheetViewModel) : () -> ExamAnswerSheetRepository {
    override fun invoke(): ExamAnswerSheetRepository {
        return viewModel.setRepository(ExamAnswerSheetRepository())
    }
}
