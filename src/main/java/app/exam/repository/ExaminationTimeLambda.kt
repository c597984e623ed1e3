package app.exam.repository

import com.zallerel.module_public.arch.DataResult

class ExaminationTimeLambda(
    private val repository: ExamIndexRepository,
    private val examId: Long
) {
    suspend fun execute() = repository.request {
        // The remote result is passed through unchanged into the caller's result.
        val base = repository.remoteModelOf().fetchExaminationTime(examId)
        DataResult(base.success, base.message, base.entity)
    }
}
