/*
 * Reads answer sheets from syncDao with the flag set to true and returns the filtered list, always
 * marked as a success.
 */
package app.exam.repository

import com.zallerel.hdf.exam.entity.QuestionAnswerSheet
import com.zallerel.module_public.arch.DataResult

suspend fun ExamSyncRepository.unSyncLocalSheetCoroutine(
    paperId: Long,
    testStudentId: Long
): DataResult<List<QuestionAnswerSheet>> {
    // keep only sheets that contain no question of type 6 or 12
    val localData = syncDao.loadAnswerSheets(
        paperId,
        testStudentId,
        true
    )?.filter {
        // A sheet whose question list is null is kept, and a null DAO result becomes an empty
        // list.
        it.questionList?.none { qst -> (qst.qstType == 6 || qst.qstType == 12) } ?: true
    } ?: emptyList()
    return DataResult(true, "", localData.toList())
}
