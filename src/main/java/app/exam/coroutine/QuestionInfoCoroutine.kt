/*
 * Fetches a question by its id and paper id through the internal repository. On failure it reports
 * through collectState, the same way questionInfoErrorCoroutine does.
 */
package app.exam.coroutine

import com.zallerel.hdf.exam.viewmodel.ExamAnswerViewModel

/**
 * 获取试题信息
 *
 * 成功时发布试题信息，失败时发布该试题的 ID。
 */
suspend fun questionInfoCoroutine(
    viewModel: ExamAnswerViewModel,
    id: Long,
    paperId: Int
) {
    val repository = viewModel.getRepositoryInternal()
    val result = repository.fetchQuestion(id, paperId)
    if (result.isSuccess) {
        viewModel.questionInfo.postValue(result.data)
    } else {
        viewModel.collectState.postValue(id)
    }
}
