/*
 * Serves error-rule reads and writes for a course and user. Each call moves to the IO dispatcher
 * and hands its work to a separate request object or helper function. Both models are created
 * lazily, each by an initializer given this repository, so constructing the repository does no
 * setup.
 */
package app.exam.repository

import com.zallerel.hdf.exam.database.entity.ErrorRuleEntity
import com.zallerel.module_public.arch.BaseRepositoryVm
import com.zallerel.module_public.arch.DataResult
import exam.data.repository.ErrorRuleApi
import exam.data.repository.ErrorRuleDao
import exam.data.repository.ErrorRuleDataSource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ErrorRuleRepository : BaseRepositoryVm(), ErrorRuleDataSource {
    /**
     * Built on first read by ErrorRemoteModelProvider, and later reads return that same instance.
     */
    val localModel: ErrorRuleDao by lazy(ErrorRemoteModelProvider(this))

    override val remoteModel: ErrorRuleApi by lazy(ErrorDaoInitializer(this))


    override suspend fun fetchFeedback(courseId: Long, userId: Long): DataResult<String> {
        // Delegates to cleanAllErrorCoroutine with the same course and user ids.
        return withContext(Dispatchers.IO) { cleanAllErrorCoroutine(courseId, userId) }
    }

    //获取错题规则数量
    override suspend fun fetchRuleCount(courseId: Long, userId: Long): DataResult<Int> {
        return withContext(Dispatchers.IO) { errorNumForChapterCoroutine(courseId, userId) }
    }


    override suspend fun fetchErrorRule(courseId: Long, userId: Long): DataResult<ErrorRuleEntity?> {
        return withContext(Dispatchers.IO) { GetRuleRequest(this@ErrorRuleRepository, courseId, userId)() }
    }

    override suspend fun saveErrorRule(entity: ErrorRuleEntity): DataResult<String> {
        // UpdateRuleAction is passed directly as the coroutine block, so it runs with the IO scope
        // as its receiver.
        return withContext(Dispatchers.IO, UpdateRuleAction(this,entity))
    }

    override suspend fun deleteErrorRule(entity: ErrorRuleEntity): DataResult<Int> {
        return withContext(Dispatchers.IO) { clearErrorByRuleCoroutine(entity) }


    }
}
