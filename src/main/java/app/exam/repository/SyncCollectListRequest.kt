/*
 * Merges remote and local question collects for an id range into one list. The remote list is
 * fetched first, then local collects are loaded with flag false. includeLocal picks which source
 * is added first. Entries from the second source are skipped when their questionId is already
 * present. If the remote call fails, only local collects are returned.
 */
package app.exam.repository

import com.zallerel.hdf.exam.entity.QuestionCollect
import com.zallerel.module_public.arch.DataResult

class SyncCollectListRequest(
    private val repository: ExamSyncRepository,
    private val startId: Long,
    private val endId: Long,
    private val includeLocal: Boolean
) {
    suspend operator fun invoke(): DataResult<List<QuestionCollect>> {
        val answerData = repository.request { repository.CollectListRequest(startId, endId) }

        val resultList = arrayListOf<QuestionCollect>()
        // Loaded even when the remote call fails, so local collects serve as the fallback.
        val list = repository.syncDao.loadCollects(startId, endId, false)

        // 按 questionId 去重合并远程与本地收藏
        when(answerData.isSuccess && answerData.data != null){
            true -> {
                when(includeLocal){
                    // Remote entries go in first and win. For example, remote {1,2} plus local
                    // {2,3} gives 1, 2, 3, keeping the remote 2.
                    false -> {
                        resultList.addAll(answerData.data!!)
                        if (list!= null) {
                            list.forEach{
                                if (!resultList.any { obj -> obj.questionId == it.questionId }) {
                                    resultList.add(it)
                                }
                            }
                        }
                    }
                    else -> {
                        // Here local entries go in first and win on duplicate questionIds instead.
                        resultList.addAll(list ?: emptyList<QuestionCollect>())
                        answerData.data?.forEach {
                            if (!resultList.any { obj -> obj.questionId == it.questionId }) {
                                resultList.add(it)
                            }
                        }
                    }
                }
            }
            else -> {
                resultList.addAll(list ?: emptyList<QuestionCollect>())
            }
        }
        // Success and message follow the remote call only, so a failed sync still returns the
        // local list with isSuccess false.
        return DataResult(answerData.isSuccess, answerData.message, resultList.toList())
    }
}
