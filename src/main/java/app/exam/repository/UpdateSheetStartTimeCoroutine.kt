/*
 * Marks an answer sheet as started at startTime by running UpdateSheetStartTimeInnerLambda inside
 * request.
 */
package app.exam.repository

class UpdateSheetStartTimeCoroutine(
    val t: ExamAnswerRepository,
    val sheetId: String,
    val startTime: Long,
) {
    /**
     * 开始答题
     */
    suspend fun updateSheetStartTime() = t.request {
        UpdateSheetStartTimeInnerLambda(this).execute()
    }
}
