/*
 * Fetches the menu for the subject and user, runs getCollectNum on it, and publishes the list that
 * copyAndCleanList fills to resultMenuList. A failure that returns no items publishes an empty
 * list.
 */
package app.exam.coroutine

import com.zallerel.hdf.exam.entity.QuestionMenuResult
import com.zallerel.hdf.exam.viewmodel.ExamCollectViewModel
import com.zallerel.module_public.arch.DataResult
import com.zallerel.module_public.entity.ProfessionSubjectEntity
import com.zallerel.module_public.entity.User

// 从ExamCollectViewModel提取的子协程
internal class CollectChapterCoroutine(
    private val viewModel: ExamCollectViewModel,
    private val subject: ProfessionSubjectEntity?,
    private val user: User?,
) {

    suspend operator fun invoke() {
        // A missing subject falls back to id 0, and a missing user does the same below, so the
        // fetch always runs.
        val professionSubjectId: Long = subject?.subjectId ?: 0L
        val result: DataResult<*> =
            viewModel.chapterRepository.fetchMenuData(professionSubjectId, user?.id ?: 0, "0", true)
        // 请求失败且没有数据时才返回空列表
        if (result.isSuccess || !(result.getData() as Collection<*>?).isNullOrEmpty()) {
            val menulist = ArrayList<QuestionMenuResult>().apply {
                addAll((result.getData() as List<QuestionMenuResult>?).orEmpty())
            }

            viewModel.getCollectNum(
                menulist,
                user?.id ?: 0
            )
            val newList = ArrayList<QuestionMenuResult>()

            // getCollectNum has already been handed menulist by this point, and the newList passed
            // here starts empty and is the list published next.
            viewModel.copyAndCleanList(menulist, newList)

            viewModel.resultMenuList.value = newList
        } else {
            viewModel.resultMenuList.value = arrayListOf()
        }
    }
}
