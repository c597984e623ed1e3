/*
 * Calls joinExam2 on the caller's dispatcher and succeeds only when the return code is "200".
 */
package app.exam.repository

import com.zallerel.hdf.exam.entity.Question
import com.zallerel.module_public.arch.DataResult

suspend fun ExamPaperRepository.joinExamCoroutine(
    paperId: Long,
    testStudentId: Long,
): DataResult<List<Question>> = paperApi.joinExam2(paperId, testStudentId).let {
    DataResult(it.returnCode == "200", it.returnDesc, it.returnData)
}
