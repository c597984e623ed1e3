/*
 * Asks the view model's internal repository whether a question is collected for the user, and
 * posts the result's data to collectInfo.
 */
package app.exam.coroutine

import com.zallerel.hdf.exam.viewmodel.ExamAnswerViewModel
import com.zallerel.module_public.entity.User

/**
 * 获取试题的收藏状态，并将结果发布到收藏信息中
 *
 * 未登录时用户 ID 按 0 处理。
 */
suspend fun collectStateCoroutine(viewModel: ExamAnswerViewModel, id: Long, user: User?) {
    val repository = viewModel.getRepositoryInternal()
    repository.fetchCollect(id, user?.id ?: 0).let { result ->
        viewModel.collectInfo.postValue(result.data)
    }
}
