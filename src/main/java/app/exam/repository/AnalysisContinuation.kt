/*
 * Fetches the exam analysis for examId from the remote model inside repository.request; success
 * requires a returnCode of exactly "200".
 */
package app.exam.repository

import com.zallerel.module_public.arch.DataResult

class AnalysisContinuation(val repository: ExamAnalysisRepository, val examId: Long) {

    suspend operator fun invoke() = repository.request {
        val analysis = repository.getRemoteModel().fetchExamAnalysis(examId)
        DataResult(analysis.returnCode == "200", analysis.returnDesc, analysis.returnData)
    }
}
