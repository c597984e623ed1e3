/*
 * Commits exam answers through paperApi.commitExam2 and maps the reply to a DataResult; unlike its
 * neighbours, it does not go through request.
 */
package app.exam.repository

import com.zallerel.hdf.exam.entity.AnswerObjList
import com.zallerel.module_public.arch.DataResult

suspend fun ExamPaperRepository.CommitExamResultCoroutine(paperId: Long, examCode: Long, joinSystemNo: List<AnswerObjList>): DataResult<*> {
    val topDataSet = paperApi.commitExam2(paperId, examCode, joinSystemNo)
    // Success is true only for returnCode "200"; description and data pass through unchanged.
    return DataResult(
        topDataSet.returnCode == "200", topDataSet.returnDesc, topDataSet.returnData
    )
}
