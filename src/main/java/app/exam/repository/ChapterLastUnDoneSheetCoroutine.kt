/*
 * Runs one lookup in the repository's request wrapper. The block reports success with an empty
 * message even when no sheet is found and the data is null.
 */
package app.exam.repository

import com.zallerel.hdf.exam.entity.QuestionAnswerSheet
import com.zallerel.module_public.arch.DataResult

/**
 * 章节上次没做完的答题卡（连同作答）
 */
class ChapterLastUnDoneSheetCoroutine(
    private val repository: ExamAnswerSheetRepository,
    private val subjectId: Long,
    private val userId: Long,
    private val chapterId: Long
) {
    suspend operator fun invoke(): DataResult<QuestionAnswerSheet?> = repository.request {
        DataResult(true, "", apiOf(repository).findSheetById(subjectId, userId, chapterId))
    }
}
