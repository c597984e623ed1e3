/*
 * Loads one paper's detail through the view model's repository. The data is posted to resultDetail
 * on success, and the message is posted to resultError on failure.
 */
package app.exam.coroutine

import com.zallerel.hdf.exam.viewmodel.ExamPaperDetailViewModel
import com.zallerel.module_public.entity.User

/**
 * 获取试卷详情
 *
 * 未登录时用户 ID 按 0 处理；成功时发布详情，失败时发布错误消息。
 */
suspend fun paperDetailCoroutine(
    viewModel: ExamPaperDetailViewModel,
    user: User?,
    paperId: Long
) {
    val repository = viewModel.repository
    val result = repository.getPaperDetail(paperId, user?.id ?: 0)
    if (result.isSuccess) {
        viewModel.resultDetail.postValue(result.data)
    } else {
        viewModel.resultError.postValue(result.message)
    }
}
