/*
 * Returns menus for an exam, stage and class, always read from the local model; with caching off,
 * it first refreshes the local store from the remote request.
 */
package app.exam.repository

import com.zallerel.hdf.exam.entity.QuestionMenuResult
import com.zallerel.module_public.arch.DataResult

class MenuListSuspend(
    val repository: ExamMenuRepository,
    private val useCache: Boolean,
    val examId: Long,
    val stage: String,
    val clazzId: Long
) {
    suspend fun invoke(): DataResult<List<QuestionMenuResult>> {
        // The cache path never touches the network, even if the local store is empty.
        if (useCache) {
            val menus = repository.localModel.fetchMenus(examId, stage, clazzId)
            return DataResult(true, null, menus)
        }
        
        // 强制刷新，不使用缓存
        val result = repository.request(true) { MenuListRequestLambda(this).invoke() }
        // On failure the old local menus are kept and still returned as a success.
        if (result.isSuccess) {
            val remoteMenus = result.data
            // Clearing by examId alone replaces that exam's menus for every stage and class; null
            // remote data empties them.
            repository.localModel.clearMenus(examId)
            repository.localModel.saveMenus(remoteMenus ?: emptyList())
        }
        val menus = repository.localModel.fetchMenus(examId, stage, clazzId)
        return DataResult(true, null, menus)
    }
}
