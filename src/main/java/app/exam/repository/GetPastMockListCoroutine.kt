/*
 * Requests one page of past mocks within start–end; the whole response object, not a returnData
 * payload, becomes the data.
 */
package app.exam.repository

import com.zallerel.module_public.arch.DataResult

suspend fun ExamOnlineMockRepository.getPastMockList(pageNumber:Int,pageSize:Int,start:Long,end:Long)=
    request {
        ExamOnlineMockRepository.getApiService(this).fetchPastMocksPage(pageNumber, pageSize, start,end).let {
            DataResult(it.returnCode=="200", it.returnDesc,it)
        }
    }
