/*
 * Every call suspends and wraps its result in DataResult. The courseId and userId pair selects one
 * user's data per course, and remoteModel exposes the network API that implementations call.
 */
package exam.data.repository

import com.zallerel.hdf.exam.database.entity.ErrorRuleEntity
import com.zallerel.module_public.arch.DataResult

/**
 * The error-rule repository: clearing a subject's errors, error counts per chapter, the rule kept per user and
 * subject, and clearing the errors a rule moves out.
 */
interface ErrorRuleDataSource {
    val remoteModel: ErrorRuleApi
    suspend fun fetchFeedback(courseId: Long, userId: Long): DataResult<String>
    suspend fun fetchRuleCount(courseId: Long, userId: Long): DataResult<Int>
    suspend fun fetchErrorRule(courseId: Long, userId: Long): DataResult<ErrorRuleEntity?>
    suspend fun saveErrorRule(entity: ErrorRuleEntity): DataResult<String>
    suspend fun deleteErrorRule(entity: ErrorRuleEntity): DataResult<Int>
}
