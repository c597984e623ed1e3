/*
 * Runs IndexBannerListResultCoroutine inside the analysis repository's request wrapper and returns
 * its result.
 */
package app.exam.repository

class GetBannerListScope(
    val repository: ExamAnalysisRepository,
    val examId: Long
) {
    suspend fun invokeSuspend() = repository.request { IndexBannerListResultCoroutine(this).invoke() }
}
