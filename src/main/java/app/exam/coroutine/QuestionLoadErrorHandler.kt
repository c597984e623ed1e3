/*
 * Turns a load failure into a LoadErrorEvent on the question view model after clearing any shown
 * tips.
 */
package app.exam.coroutine

import com.zallerel.hdf.exam.viewmodel.ExamQuestionViewModel
import com.zallerel.module_public.entity.LoadErrorEvent

class QuestionLoadErrorHandler(
    private val viewModel: ExamQuestionViewModel
) : (String, String) -> Unit {
    override fun invoke(code: String, message: String) {
        viewModel.uiState.dismissTips()
        // The first event field is false for every error sent from here.
        viewModel.loadError.value = LoadErrorEvent(false, code, message)
    }
}
