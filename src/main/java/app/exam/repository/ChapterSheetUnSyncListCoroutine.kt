/*
 * Runs unSyncLocalSheetCoroutine for a paper and sheet inside the repository's request wrapper.
 */
package app.exam.repository

suspend fun ExamSyncRepository.ChapterSheetUnSyncListCoroutine(
    paperId: Long,
    sheetId: Long
) = request { unSyncLocalSheetCoroutine(paperId, sheetId) }
