/*
 * Fetches an answer sheet by its string id through the internal repository. On failure the
 * result's message is posted to questionInfoError.
 */
package app.exam.coroutine

import com.zallerel.hdf.exam.viewmodel.ExamAnswerViewModel

/**
 * 获取答题卡信息
 *
 * 成功时发布答题卡信息，失败时发布错误消息。
 */
suspend fun sheetInfoCoroutine(
    viewModel: ExamAnswerViewModel,
    id: String
) {
    val repository = viewModel.getRepositoryInternal()
    val result = repository.fetchAnswerSheet(id)
    if (result.isSuccess) {
        viewModel.sheetInfo.postValue(result.data)
    } else {
        viewModel.questionInfoError.postValue(result.message)
    }
}
