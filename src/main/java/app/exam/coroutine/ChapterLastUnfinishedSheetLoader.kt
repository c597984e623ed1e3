/*
 * Looks up the exam sheet for a subject, chapter menu entry and user, then posts the found sheet's
 * id or falls back to the view model's last-undone-sheet lookup for that chapter.
 */
package app.exam.coroutine

import com.zallerel.hdf.exam.viewmodel.ExamAnswerSheetViewModel

internal class ChapterLastUnfinishedSheetLoader(
    private val viewModel: ExamAnswerSheetViewModel,
    private val subjectEntity: com.zallerel.module_public.entity.ProfessionSubjectEntity?,
    private val value: com.zallerel.hdf.exam.entity.QuestionMenuResult,
    private val userInfo: com.zallerel.module_public.entity.User
) : suspend () -> Unit {
    override suspend fun invoke() {
        // A null subject entity is sent as subject id 0L.
        val result = viewModel.repository.getSheetOfExam(
            subjectEntity?.subjectId ?: 0L,
            value.id,
            userInfo.id
        )
        // Null data, meaning no sheet exists, triggers getChapterLastUnDoneSheet instead.
        result.data?.let { viewModel.resultChapterSheetId.postValue(it.id) }
            ?: viewModel.getChapterLastUnDoneSheet(value)
    }
}
