/*
 * Fetches one exam's examination time from the remote model and returns it as a DataResult.
 */
package app.exam.repository

import com.zallerel.hdf.exam.entity.ExaminationTime
import com.zallerel.module_public.arch.DataResult

class ExaminationTimeLambda(
    private val repository: ExamAnalysisRepository,
    private val examId: Long
) {
    suspend fun execute() = repository.request {
        val base = repository.getRemoteModel().fetchExaminationTime(examId)
        // The explicit type argument fixes the result type as ExaminationTime.
        DataResult<ExaminationTime>(base.success, base.message, base.entity)
    }
}
