/*
 * Fetches result data inside request, treating return code "200" as success and keeping returnDesc
 * and returnData.
 */
package app.exam.repository

import com.zallerel.module_public.arch.DataResult

suspend fun ExamPaperRepository.recordDataCoroutine(
    paperId: Long,
    testStudentId: Long,
) = request {
    paperApi.getResultData2(paperId, testStudentId).let {
        DataResult(it.returnCode == "200", it.returnDesc, it.returnData)
    }
}
