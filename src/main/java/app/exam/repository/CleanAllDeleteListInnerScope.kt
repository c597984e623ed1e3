package app.exam.repository

import com.zallerel.module_public.arch.DataResult

class CleanAllDeleteListInnerScope(
    private val deleteListCoroutine: CleanAllDeleteListCoroutine
) {
    suspend fun invokeSuspend(): DataResult<Int> {
        // syncDao is lazily created on its first access here.
        val examIndexDao = deleteListCoroutine.syncRepository.syncDao
        // Counts pending deletes between startTime and endTime; the result is always reported as
        // success.
        val result = examIndexDao.countPendingDeletes(deleteListCoroutine.startTime, deleteListCoroutine.endTime)
        return DataResult(true, "", result)
    }
}
