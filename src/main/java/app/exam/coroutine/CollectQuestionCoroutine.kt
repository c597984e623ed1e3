/*
 * Saves or removes a collect entry for a question for the current user and subject, then reloads
 * that question's collect state.
 */
package app.exam.coroutine

import com.zallerel.hdf.exam.entity.QuestionCollect
import com.zallerel.hdf.exam.viewmodel.ExamAnswerViewModel
import com.zallerel.module_public.module_service.IUserService
import com.alibaba.android.arouter.launcher.ARouter

suspend fun ExamAnswerViewModel.collectQuestionCoroutine(collectId: Long, isCollect: Boolean){

    // current user and subject come from the user service
    val user = ARouter.getInstance().navigation(IUserService::class.java).getUser()
    val subject = ARouter.getInstance().navigation(IUserService::class.java).getProfessionSubject()
    // The question is fetched only to read its pointId, and a missing one becomes 0, as do a null
    // user or subject.
    val question = repository.fetchQuestion(collectId, 0)

    val collect = QuestionCollect(user?.id ?: 0, collectId, question.data?.pointId ?: 0, subject?.subjectId ?: 0, System.currentTimeMillis(), "")
    repository.saveCollect(collect, isCollect)
    loadCollectState(collectId)
}
