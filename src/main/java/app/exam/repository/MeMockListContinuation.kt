/*
 * Requests one page of past mocks in the time window from apiService; the whole response becomes
 * the payload, and success requires returnCode "200".
 */
package app.exam.repository

import com.zallerel.module_public.arch.DataResult

class MeMockListContinuation(val repository: ExamOnlineMockRepository, val pageNum: Int, val pageSize: Int, val startTime: Long, val endTime: Long) {

    suspend operator fun invoke() = repository.request {
        val response = repository.apiService.fetchPastMocks(pageNum, pageSize, startTime, endTime)
        DataResult(response.returnCode == "200", response.returnDesc, response)
    }
}
