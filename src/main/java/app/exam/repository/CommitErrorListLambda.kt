/*
 * Uploads a paper's question error ids and error records through the exam DAO and reports the
 * reply as a DataResult.
 */
package app.exam.repository
import com.zallerel.hdf.exam.entity.QuestionError

import com.zallerel.module_public.arch.DataResult

class CommitErrorListLambda(
    private val repository: ExamSyncRepository,
    private val examId: Long,
    private val paperId: Long,
    private val errorList: List<Long>,
    private val recordList: List<QuestionError>,
    private val force: Boolean
) {
    suspend fun execute() = repository.request {
        // Both lists and the force flag go to the DAO as given, with no filtering or deduplication
        // here.
        val data = repository.examDaoOf().uploadQuestionErrors(
            examId, paperId, errorList, recordList, force
        )
        DataResult(data.returnCode == "200", data.returnDesc, data.returnData)
    }
}
