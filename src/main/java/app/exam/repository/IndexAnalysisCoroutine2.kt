package app.exam.repository

import com.zallerel.module_public.arch.DataResult

/**
 * Builds the result from the raw index response rather than the repository's request helper.
 */
internal class IndexAnalysisCoroutine2(private val examId: Long, private val subjectId: Long, private val repository: ExamIndexRepository) {
    suspend fun fetchIndexAnalysis(): DataResult<Any?> {
        repository.remoteModelOf().fetchExamIndex(examId, subjectId).apply {
            // Success is decided only by returnCode equal to the string "200"; any other code,
            // including a numeric-looking "0", counts as failure.
            return DataResult<Any?>(returnCode == "200", returnDesc, this)
        }
    }

}
