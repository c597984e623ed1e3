/*
 * Sends the submit status for a paper and student, with the examAgain flag, and wraps the service
 * reply as a DataResult whose success depends only on the code.
 */
package app.exam.repository

import com.zallerel.module_public.arch.DataResult

suspend fun ExamRepository3.CreatePaperRequest(examAgain: Boolean, paperId: Long, studentId: Long): DataResult<Any?> {
    service.submitStatus(examAgain, paperId, studentId).let {
        // return code "200" marks a successful response
        return DataResult(it.returnCode == "200", it.returnDesc, it.returnData)
    }
}
