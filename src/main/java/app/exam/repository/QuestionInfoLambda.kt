/*
 * Looks up a question by outer's questionId and questionType through indexSource; a null result
 * fails with a fixed message, and a found question has an empty message.
 */
package app.exam.repository

import com.zallerel.hdf.exam.entity.Question
import com.zallerel.module_public.arch.DataResult

class QuestionInfoLambda(val outer: GetQuestionInfoCoroutine) {

    suspend operator fun invoke(): DataResult<Question?> {
        val question = outer.repository.indexSource.fetchQuestion(outer.questionId, outer.questionType)
        return DataResult(question != null, if (question != null) "" else "没有查到题数据", question)
    }
}
