/*
 * Handles a favorite request's result for one question: success marks it and shows a confirmation
 * toast, failure toasts the server message.
 */
package app.exam.coroutine

import com.zallerel.hdf.exam.entity.Question
import com.zallerel.hdf.exam.viewmodel.ExamQuestionViewModel
import com.zallerel.module_public.entity.ResultDataBase

class FavoriteResultHandler(
    private val viewModel: ExamQuestionViewModel,
    private val question: Question
) : (ResultDataBase<Any>) -> Unit {
    override fun invoke(it: ResultDataBase<Any>) {
        if (it.success) {
            // The flag is set to the constant 1L; nothing from the response payload is read.
            question.favoritesId = 1L
            viewModel.uiState.showToast("已收藏")
        } else {
            viewModel.uiState.showToast(it.message ?: "")
        }
        // Set on both branches, so observers receive the question after every result.
        viewModel.collectResult.value = question
    }
}
