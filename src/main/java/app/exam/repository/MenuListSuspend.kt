package app.exam.repository

import com.zallerel.module_public.arch.DataResult

class MenuListSuspend(
    private val repository: ExamMenuRepository,
    private val useCache: Boolean,
    private val examId: Long,
    private val stage: String,
    private val clazzId: Long
) {
    /**
     * Returns success even when the remote fetch fails; the result then holds whatever the local
     * store already has.
     */
    suspend fun invoke(): DataResult<List<Any?>> {
        if (useCache) {
            val menus = repository.localModel.fetchMenus(examId, stage, clazzId)
            return DataResult(true, null, menus)
        }
        
        // 强制刷新，不使用缓存
        val result = repository.request(true) { repository.remoteModel.fetchMenus(examId, stage, clazzId) }
        if (result.isSuccess) {
            val remoteMenus = result.data
            // Old menus for this exam are cleared only after a successful fetch, so a failed
            // request keeps the cache intact.
            repository.localModel.clearMenus(examId)
            // A null payload is saved as an empty list, leaving the exam with no menus.
            repository.localModel.saveMenus(remoteMenus ?: emptyList())
        }
        val menus = repository.localModel.fetchMenus(examId, stage, clazzId)
        return DataResult(true, null, menus)
    }
}
