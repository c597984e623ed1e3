/*
 * Fetches one exam's service banner and repackages the response's success flag, message and entity
 * as a DataResult.
 */
package app.exam.repository

import com.zallerel.module_public.arch.DataResult

internal class BannerCoroutine2(private val examId: Long, private val repository: ExamPaperRepository) {

    suspend fun fetchBanner(): DataResult<Any?> {
        repository.paperApi.getServiceBanner(examId).apply {
            return DataResult(success, message, entity)
        }
    }

}
