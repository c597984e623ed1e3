/*
 * Handles the outcome for one question menu entry at a list position, either reporting that
 * position or showing the failure.
 */
package app.exam.coroutine

import com.zallerel.hdf.exam.entity.QuestionMenuResult
import com.zallerel.hdf.exam.viewmodel.ExamListViewModel
import com.zallerel.module_public.entity.ResultDataBase

class ExamListResultHandler2(
    private val model: ExamListViewModel,
    private val question: QuestionMenuResult, private val position: Int
) : (ResultDataBase<Any>) -> Unit {
    override fun invoke(result: ResultDataBase<Any>) {
        if (result.success) {
            // Only entries whose viewWay is "1" are marked viewed; others keep their view value.
            if (question.viewWay == "1") {
                question.view = "Y"
            }
            // Observers of resultUnLock receive the position, not the question itself.
            model.resultUnLock.value = position
            model.uiState.dismissTips()
        } else {
            // A null message shows as empty text under the fixed code "-1".
            model.uiState.showError("-1", result.message ?: "")
        }
    }
}
