/*
 * Saves a finished answer sheet and posts whether the save produced a positive result to
 * finishResult. For type 6 sheets, the error upload must finish before the save starts.
 */
package app.exam.coroutine

import com.zallerel.hdf.exam.entity.QuestionAnswer
import com.zallerel.hdf.exam.entity.QuestionAnswerSheet
import com.zallerel.hdf.exam.entity.QuestionError
import com.zallerel.hdf.exam.viewmodel.ExamAnswerViewModel

suspend fun examAnswerFinishCoroutine(
    viewModel: ExamAnswerViewModel,
    answerSheet: QuestionAnswerSheet,
    listAnswer: List<QuestionAnswer>
) = viewModel.run {
    // for type 6 sheets, every answer is first recorded as a question error entry
    if (answerSheet.type == 6) {
        repository.uploadErrors(
            listAnswer.map {
                // Each entry takes the current time as it is mapped, so timestamps can differ
                // slightly between entries.
                QuestionError(
                    it.questionId,
                    answerSheet.userId,
                    answerSheet.subjectId,
                    answerSheet.paperId,
                    System.currentTimeMillis(),
                    if (it.isRight == "Y") 1 else 0,
                    "",
                    "error_${answerSheet.id}"
                )
            }
        )
    }
    repository.saveAnswerSheet(answerSheet)
        .let {
            // A returned 1 posts true, while 0 posts false.
            finishResult.postValue(it.data!! > 0L);
        }
}
