/*
 * Submits a drill answer sheet directly, without the request wrapper, marking success only when
 * returnCode is exactly "200" and returning returnData.
 */
package app.exam.repository

import com.zallerel.hdf.exam.entity.QuestionAnswerSheet
import com.zallerel.module_public.arch.DataResult

suspend fun ExamOnlineMockRepository.commitDrillRequest(
    answerSheet: QuestionAnswerSheet
): DataResult<String> {
    return apiService.submitSheet(answerSheet).let { entity ->
        DataResult(entity.returnCode=="200", entity.returnDesc, entity.returnData)
    }
}
