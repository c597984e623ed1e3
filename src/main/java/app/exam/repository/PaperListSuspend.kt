/*
 * Holds the subject and paging values and runs PaperListPageSuspend inside the repository's
 * request wrapper.
 */
package app.exam.repository

class PaperListSuspend(
    val repository: ExamPaperRepository,
    val subjectId: Long,
    val page: Int,
    val pageSize: Int
) {
    suspend fun invoke() = repository.request {
        PaperListPageSuspend(this@PaperListSuspend).invoke()
    }
}
