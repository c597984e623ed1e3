package app.exam.repository

import com.zallerel.module_public.arch.DataResult

/**
 * Reads the paper's questions from the local index source through the repository's request
 * wrapper.
 */
suspend fun ExamAnswerRepository.getQuestionInfo(paperId:Long,paperType:Int)
        = request{
    DataResult(true, "", indexSource.fetchQuestion(paperId,paperType))
}

/**
 * One question read by id and source, as QuestionInfoLambda does it inside the repository's request wrapper.
 */
class GetQuestionInfoCoroutine(val repository: ExamAnswerRepository, val questionId: Long, val questionType: Int) {
    suspend operator fun invoke() = repository.request { QuestionInfoLambda(this)() }
}
