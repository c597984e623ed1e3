package app.exam.repository

import com.zallerel.module_public.arch.DataResult

class FeedbackQuestionCoroutine(val repository: ExamAnswerRepository,
                                val paperId: Long,
                                val questionId: String,
                                val status: Long) {
    suspend operator fun invoke(): DataResult<Any?> {
        return repository.request {
            // Success is always reported as true; only the submitted record's entity is passed on.
            val result = repository.paperSource.submitRecord(paperId, questionId, status)
            DataResult(true,"",result.entity)
        }
    }
}
