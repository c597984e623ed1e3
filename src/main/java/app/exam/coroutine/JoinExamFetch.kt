/*
 * Builds the daily-practice sheet by fetching the daily question list for a subject and user,
 * loading full questions by their ids, then having the view model create a sheet of type 3.
 */
package app.exam.coroutine

import com.zallerel.hdf.exam.entity.Question
import com.zallerel.hdf.exam.viewmodel.ExamDailyViewModel
import com.zallerel.module_public.arch.DataResult
import com.zallerel.module_public.entity.ProfessionSubjectEntity
import com.zallerel.module_public.entity.User

class JoinExamFetch(
    private val viewModel: ExamDailyViewModel,
    private val subject: ProfessionSubjectEntity?,
    private val user: User
) {
    suspend operator fun invoke() {
        // A null subject falls back to id 0L, and the same nullable subject is passed on to
        // createSheet.
        val result = viewModel.repository.getDailyQuestions(
            subject?.subjectId ?: 0L,
            user.id
        )
        // A failed call posts the server message and stops before any question lookup.
        if (!result.isSuccess) {
            viewModel.resultChapterError.postValue(result.message)
            return
        }
        val questionIds = result.data?.map { it.questionId }
        // A null list and an empty id list both end here with a fixed error message.
        if (questionIds.isNullOrEmpty()) {
            viewModel.resultChapterError.postValue("没查到试题")
            return
        }
        val questions = viewModel.sheetRepository.getQuestionsByIds(questionIds, 0)
        // The cast is unchecked: generic type arguments are erased, so it is not verified at
        // runtime.
        @Suppress("UNCHECKED_CAST")
        viewModel.createSheet(questions as DataResult<List<Question>>, subject, 0L, "每日一练", user, 3)
    }
}
