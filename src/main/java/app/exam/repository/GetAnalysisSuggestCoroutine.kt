/*
 * Fetches analysis suggestions for a start–end range from the remote model; success only when
 * returnCode equals "200".
 */
package app.exam.repository

import com.zallerel.module_public.arch.DataResult

suspend fun ExamAnalysisRepository.getAnalysisSuggest(start:Long,end:Long)=
    request {
        getRemoteModel().fetchAnalysisSuggest(start, end).let {
            DataResult(it.returnCode=="200", it.returnDesc,it.returnData)
        }
    }
