/*
 * Fetches the chapter sheet for the given subject and user and publishes its data only on success,
 * so a failed call leaves the previous value in place.
 */
package app.exam.coroutine

import com.zallerel.hdf.exam.viewmodel.ExamAnswerSheetViewModel

internal class LastAnswerChapterLoader(
    private val viewModel: ExamAnswerSheetViewModel,
    private val subjectId: Long,
    private val userId: Long
) : suspend () -> Unit {
    override suspend fun invoke() {
        val result = viewModel.repository.getChapterSheet(subjectId, userId)
        if (result.isSuccess) {
            viewModel.resultLastAnswerChapter.value = result.data
        }
    }
}
