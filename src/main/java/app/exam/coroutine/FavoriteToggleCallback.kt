/*
 * Handles the result of a request to remove a favorite. On success it zeroes the question's
 * favoritesId and shows a cancelled toast, otherwise it shows the returned message. In both cases
 * the question is then published to collectResult.
 */
package app.exam.coroutine

import com.zallerel.hdf.exam.entity.Question
import com.zallerel.hdf.exam.viewmodel.ExamQuestionViewModel
import com.zallerel.module_public.entity.ResultDataBase

class FavoriteToggleCallback(
    private val viewModel: ExamQuestionViewModel,
    private val question: Question
) :
    (ResultDataBase<Any>) -> Unit {
    override operator fun invoke(it: ResultDataBase<Any>) {
        if (it.success) {
            question.favoritesId = 0
            viewModel.uiState.showToast("已取消收藏")
        } else {
            viewModel.uiState.showToast(it.message ?: "")
        }
        viewModel.collectResult.value = question
    }
}
