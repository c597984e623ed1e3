/*
 * Sends a drill answer sheet through the mock repository's commit call inside its request wrapper.
 */
package app.exam.repository

import com.zallerel.hdf.exam.entity.QuestionAnswerSheet

class CommitDrillResultRequest(private val repository: ExamOnlineMockRepository,private val answerSheet: QuestionAnswerSheet){

   suspend operator fun invoke() = repository.request { repository.commitDrillRequest(answerSheet) }

}
