/*
 * Makes two reads: the cloud list through the request wrapper, and the local list straight from
 * the sync DAO. The two lists are then merged by question id.
 */
package app.exam.repository

import com.zallerel.hdf.exam.entity.QuestionError
import com.zallerel.module_public.arch.DataResult

/**
 * The cloud's error list merged with the local one: when includeLocal is false the cloud's come
 * first, else the local ones; a question already listed is not added again. When the cloud call
 * fails only the local errors are returned.
 */
class ErrorListCall(
    private val repository: ExamSyncRepository,
    private val subjectId: Long,
    private val userId: Long,
    private val includeLocal: Boolean
) {
    suspend operator fun invoke(): DataResult<List<QuestionError>> {
        val remote = repository.request {
            repository.examDao.fetchQuestionErrors(subjectId, userId).let {
                DataResult(it.returnCode == "200", it.returnDesc, it.returnData)
            }
        }
        val local = repository.syncDao.loadQuestionErrors(subjectId, userId, false)
        val first = if (includeLocal) local else remote.data.orEmpty()
        val second = if (includeLocal) remote.data.orEmpty() else local
        // Example by question id: cloud [1,2] and local [2,3] give [1,2,3] when includeLocal is
        // false and [2,3,1] when it is true. Repeats inside the first list stay; only items of the
        // second list are checked.
        val resultList = ArrayList(if (remote.isSuccess) first else local)
        if (remote.isSuccess) {
            second.forEach { if (resultList.none { obj -> obj.questionId == it.questionId }) resultList.add(it) }
        }
        // The flag and message are the cloud call's, so a failed result still carries the local
        // list as its data.
        return DataResult(remote.isSuccess, remote.message, resultList.toList())
    }
}
