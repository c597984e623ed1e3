/*
 * Submits mock exam answers for a user, exam and paper with a token, then maps the API response to
 * a result.
 */
package app.exam.repository

import com.zallerel.hdf.exam.entity.AnswerObjList
import com.zallerel.module_public.arch.DataResult

class CommitExamRequest(private val repository: ExamOnlineMockRepository,private val userId: Long,private val examId: Long,
                        private val paperId: Long,private val token: String,private val answers: List<AnswerObjList>)
{

    suspend operator fun invoke() = repository.request {
        val response = repository.apiService.submitMockAnswers(userId, examId, paperId, token, answers)
        // Success is true only when returnCode is exactly "200"; the description and data are
        // passed on either way.
        DataResult(response.returnCode == "200", response.returnDesc, response.returnData)
    }

}
