/*
 * Loads the error chapter menu for the current subject and user, adds error counts to it, copies
 * it into a cleaned list and publishes that list on resultMenuList. A missing profession or user
 * falls back to id 0.
 */
package app.exam.coroutine

import com.zallerel.hdf.exam.entity.QuestionMenuResult
import com.zallerel.hdf.exam.viewmodel.ExamErrorViewModel
import com.zallerel.module_public.entity.ProfessionSubjectEntity
import com.zallerel.module_public.entity.User

suspend fun ExamErrorViewModel.resumeErrorChapter(profession: ProfessionSubjectEntity?, user: User?) {
    val r = chapterRepository.fetchMenuData(
        profession?.subjectId ?: 0,
        user?.id ?: 0,
        "0",
        true
    )
    // A list is published when the fetch succeeded, or when it failed but still returned a
    // non-empty list. Otherwise an empty list is posted.
    if (r.isSuccess() || (r.data?.isNotEmpty() == true)) {
        val list = ArrayList<QuestionMenuResult>()
        list.addAll(r.data ?: listOf())
        // getErrorNum runs on the mutable copy before the clean step, so copyAndCleanList sees the
        // list as getErrorNum left it.
        getErrorNum(list, user?.id ?: 0)
        val endList = ArrayList<QuestionMenuResult>()
        copyAndCleanList(list, endList)
        resultMenuList.value = endList
    } else {
        resultMenuList.value = arrayListOf()
    }
}
