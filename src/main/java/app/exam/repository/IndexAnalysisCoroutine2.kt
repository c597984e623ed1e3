/*
 * Loads the index analysis for one exam and subject from the analysis repository's remote model as
 * a DataResult.
 */
package app.exam.repository

import com.zallerel.hdf.exam.entity.ExamIndexAnalysisData
import com.zallerel.hdf.exam.entity.ExamIndexDailyData
import com.zallerel.module_public.arch.DataResult
import com.zallerel.module_public.arch.ResultData1

internal class IndexAnalysisCoroutine2(private val examId: Long, private val subjectId: Long, private val repository: ExamAnalysisRepository) {
    suspend fun fetchIndexAnalysis(): DataResult<ResultData1<ExamIndexAnalysisData, ExamIndexDailyData>> {
        repository.getRemoteModel().fetchExamIndex(examId, subjectId).apply {
            // Success means returnCode is exactly "200"; the whole response object is passed on as
            // the data.
            return DataResult(returnCode == "200", returnDesc, this)
        }
    }

}
