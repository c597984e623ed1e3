package app.exam.repository

import com.zallerel.module_public.arch.DataResult

class FeedbackQuestionCoroutine(val repository: ExamAnswerRepository,
                                val paperId: Long,
                                val questionId: String,
                                val status: Long) {
    suspend operator fun invoke(): DataResult<Any?> {
        return repository.request {
            // The server's success flag and message are passed on with the submitted record's entity.
            val result = repository.paperSource.submitRecord(paperId, questionId, status)
            DataResult(result.success,result.message,result.entity)
        }
    }
}
