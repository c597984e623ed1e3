/*
 * Turns the server envelope into a DataResult: success only for return code "200", the description
 * as the message, and the return data passed on even when the call failed.
 */
package app.exam.repository

import com.zallerel.hdf.exam.entity.RankingData
import com.zallerel.module_public.arch.DataResult

/**
 * The ranking step of OnlineMockPersonDataCoroutine: the user's person data for one mock round and
 * subject, asked as ExamOnlineMockRepository.getOnlineMockRanking asks it.
 */
class GetPersonDataItemCoroutine(private val parent: OnlineMockPersonDataCoroutine) {
    suspend operator fun invoke(): DataResult<RankingData> =
        parent.repository.apiService.fetchRanking(parent.userId, parent.examId, parent.classId).let {
            DataResult(it.returnCode == "200", it.returnDesc, it.returnData)
        }
}
