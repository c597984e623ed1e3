/*
 * Asks the paper API to unlock a paper for a student, then copies the reply's description and
 * string data into a DataResult with a code-based success flag.
 */
package app.exam.repository

import com.zallerel.module_public.arch.DataResult

suspend fun ExamPaperRepository.UnlockPaperByShareRequest(
    paperId: Long,
    studentId: Long
): DataResult<String?> {
    paperApi.unlock2(paperId, studentId).let {
        // return code "200" marks a successful response
        return DataResult(it.returnCode == "200", it.returnDesc, it.returnData)
    }
}
