/*
 * Syncs question versions for the request's exam and time values through the source from
 * examDaoOf. It counts success only when the return code is "200".
 */
package app.exam.repository
import com.zallerel.hdf.exam.entity.QuestionVersionSync

import com.zallerel.module_public.arch.DataResult

class SyncQuestionLambda(val request: SyncQuestionContinuation) {
    suspend operator fun invoke(): DataResult<QuestionVersionSync?> {
        val result =
            request.repository.examDaoOf().syncQuestion(request.examId, request.endTime, request.startTime)
        return DataResult(result.returnCode == "200",result.returnDesc,result.returnData)
    }
}
