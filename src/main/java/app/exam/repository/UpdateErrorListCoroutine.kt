/*
 * Packs this repository and the error list into UpdateErrorListCoroutine, passes that to
 * UpdateErrorListInnerScope and runs invokeSuspend inside request.
 */
package app.exam.repository

import com.zallerel.hdf.exam.entity.QuestionError

suspend fun ExamAnswerRepository.UpdateErrorListCoroutine(
    updateList: List<QuestionError>
) = request { UpdateErrorListInnerScope(UpdateErrorListCoroutine(this, updateList)).invokeSuspend() }

/**
 * The repository and error list that UpdateErrorListInnerScope reads.
 */
class UpdateErrorListCoroutine(val answerRepository: ExamAnswerRepository, val errorList: List<QuestionError>)
