/*
 * Ignores the code and message and only posts the question id to collectState.
 */
package app.exam.coroutine

import com.zallerel.hdf.exam.viewmodel.ExamAnswerViewModel

/**
 * 获取试题信息出错时的处理：发布该试题的 ID
 */
suspend fun questionInfoErrorCoroutine(
    viewModel: ExamAnswerViewModel,
    id: Long,
    code: String,
    message: String
) {
    viewModel.collectState.postValue(id)
}
