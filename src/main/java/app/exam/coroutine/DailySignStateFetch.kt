/*
 * Looks up answer sheets for a subject and user at the current time, saves the first one through
 * the sheet repository and publishes it as the daily state.
 */
package app.exam.coroutine

import com.zallerel.hdf.exam.viewmodel.ExamDailyViewModel
import com.zallerel.module_public.entity.ProfessionSubjectEntity
import com.zallerel.module_public.entity.User

class DailySignStateFetch(
    private val viewModel: ExamDailyViewModel,
    private val subject: ProfessionSubjectEntity,
    private val user: User
) {
    suspend operator fun invoke() {
        // The third argument is the current wall-clock time in milliseconds.
        val result = viewModel.repository.getAnswerSheets(
            subject.subjectId,
            user.id,
            System.currentTimeMillis()
        )
        val data = result.data
        // A failed call, null data and an empty list all post null, so observers see the same
        // value for each case.
        if (!result.isSuccess || data == null || data.isEmpty()) {
            viewModel.resultDailyState.postValue(null)
        } else {
            val sheet = data.firstOrNull()
            // Keep a local copy of today's sheet before publishing it
            sheet?.let {
                viewModel.sheetRepository.saveChapterSheet(it)
            }
            // The sheet is posted only after the save call has returned.
            viewModel.resultDailyState.postValue(sheet)
        }
    }
}
