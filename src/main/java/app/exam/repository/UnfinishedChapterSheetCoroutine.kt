/*
 * Merges the remote unfinished sheets from UnfinishedChapterRequest with local sheets loaded with
 * the flag false. Local sheets are filtered by question type first, and isChapter decides which
 * source leads.
 */
package app.exam.repository

import android.util.Log
import com.zallerel.hdf.exam.entity.QuestionAnswerSheet
import com.zallerel.module_public.arch.DataResult

suspend fun ExamSyncRepository.unfinishedChapterSheetCoroutine(
    paperId: Long,
    testStudentId: Long,
    isChapter: Boolean,
) = request {
    UnfinishedChapterRequest(this, paperId, testStudentId).invoke()
}.let {
    val localSheets = syncDao.loadAnswerSheets(
        paperId,
        testStudentId,
        false
    )
    Log.d("devlog", "localData:$localSheets")
    // keep only sheets that contain no question of type 6 or 12
    val localData = localSheets?.filter {
        it.questionList?.none { qst -> (qst.qstType == 6 || qst.qstType == 12) } ?: true
    } ?: emptyList()
    val resData = mutableListOf<QuestionAnswerSheet>()
    if (it.isSuccess && it.data != null) {
        // Remote sheets lead here. With remote [A(id 1, user 1)] and local [A2(id 1, user 1), B(id
        // 2, user 1)], the result is [A, B].
        if (!isChapter) {
            resData.addAll(it.data!!)
            // add local sheets that the remote list does not contain yet
            localData.forEach { sheet ->
                val findList =
                    resData.filter { f -> f.id == sheet.id && f.userId == sheet.userId }
                if (findList.isEmpty()) {
                    resData.add(sheet)
                }
            }
        } else {
            resData.addAll(localData)
            // add remote sheets that the local list does not contain yet
            it.data?.forEach { sheet ->
                val findList =
                    resData.filter { f -> f.id == sheet.id && f.userId == sheet.userId }
                if (findList.isEmpty()) {
                    resData.add(sheet)
                }

            }
        }
    } else {
        resData.addAll(localData)
    }

    // The flag and message come from the remote call even when the list holds only local sheets.
    DataResult(it.isSuccess, it.message, resData.toList())
}
