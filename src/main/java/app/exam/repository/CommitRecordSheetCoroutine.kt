/*
 * Submits locally saved answer sheet records by running CommitRecordSheetListInnerLambda inside
 * the repository's request call.
 */
package app.exam.repository

import com.zallerel.hdf.exam.entity.QuestionAnswerSheet

class CommitRecordSheetCoroutine(
    val repository: ExamSyncRepository,
    val records: List<QuestionAnswerSheet>,
) {
    /**
     * 提交本地保存的答题记录
     */
    suspend fun commitRecordSheetList() = repository.request {
        CommitRecordSheetListInnerLambda(this).execute()
    }
}
