/*
 * Fetches ranking data for a paper, user and paper list from the API service; success requires
 * returnCode "200".
 */
package app.exam.repository

import com.zallerel.module_public.arch.DataResult

suspend fun ExamOnlineMockRepository.getPersonData(paperId:Long,userId:Long,paperListId:Long)
     = request {
        ExamOnlineMockRepository.getApiService(this).fetchRanking(paperId,userId,paperListId).let {
            DataResult(it.returnCode=="200", it.returnDesc,it.returnData)
        }
     }
