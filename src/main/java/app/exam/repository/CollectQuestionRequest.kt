/*
 * Passes a question and its collected flag to the index source inside the repository's request
 * wrapper.
 */
package app.exam.repository

import com.zallerel.hdf.exam.entity.QuestionCollect
import com.zallerel.module_public.arch.DataResult

class CollectQuestionRequest(private val repository: ExamAnswerRepository,private val question: QuestionCollect,private val collected: Boolean) {

    suspend operator fun invoke() = repository.request {

        val result = repository.indexSource.insertCollect(question, collected)

        // Success is always true, with the insert call's return value as data.
        DataResult(true, "", result)

    }

}
