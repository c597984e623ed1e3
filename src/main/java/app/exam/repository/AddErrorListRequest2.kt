/*
 * Submits a list of question errors as one suspend call run through the repository's request
 * wrapper.
 */
package app.exam.repository

import com.zallerel.hdf.exam.entity.QuestionError

class AddErrorListRequest2(private val repository: ExamAnswerRepository,private val errorList: List<QuestionError>){

    suspend operator fun invoke() = repository.request {  repository.addErrorListRequest(errorList) }

}
