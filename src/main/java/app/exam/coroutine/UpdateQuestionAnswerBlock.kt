/*
 * Saves one question answer through the answer view model's repository and returns nothing to the
 * caller.
 */
package app.exam.coroutine

import com.zallerel.hdf.exam.entity.QuestionAnswer
import com.zallerel.hdf.exam.viewmodel.ExamAnswerViewModel

suspend fun ExamAnswerViewModel.updateQuestionAnswerBlock(questionAnswer: QuestionAnswer) {
    val result = repository().saveAnswer(questionAnswer)
}
