/*
 * Flattens the answer sheet into AnswerObjList entries and submits them with the user id, exam id,
 * paper id and source. It then dismisses the tip and either shows success and reloads personal
 * data or shows the error message.
 */
package app.exam.coroutine

import com.zallerel.hdf.exam.entity.AnswerObjList

// 从CommitExamCoroutine提取的子协程
internal class SubmitAnswersCoroutine(
    private val parent: CommitExamCoroutine
) {

    suspend operator fun invoke() {
        val answerList = mutableListOf<AnswerObjList>()

        // 解析答案
        parent.sheet.questionList?.forEach { question ->
            when (question.qstType) {
                // Types 1 to 3 send userAnswer as it is, with null becoming an empty string.
                1, 2, 3 -> {
                    answerList.add(
                        AnswerObjList(
                            questionId = question.questionId,
                            userAnswer = question.userAnswer ?: ""
                        )
                    )
                }
                7 -> {
                    answerList.add(
                        AnswerObjList(
                            questionId = question.questionId,
                            userAnswer = question.userFillAnswer.orEmpty().toString()
                        )
                    )
                }
                10, 11 -> {
                    // Types 10 and 11 add one entry per sub-question and none for the parent. A
                    // null sub-list and any other type add nothing.
                    question.questionList?.forEach { subQuestion ->
                        answerList.add(
                            AnswerObjList(
                                questionId = subQuestion.questionId,
                                userAnswer = subQuestion.userAnswer ?: ""
                            )
                        )
                    }
                }
            }
        }

        val result = parent.viewModel.repository.commitExamAnswers(
            parent.sheet.userId,
            parent.examId,
            parent.paperId,
            parent.source,
            answerList
        )

        // This runs before either outcome, so the tip from CommitExamCoroutine is gone whether the
        // commit succeeds or fails.
        parent.viewModel.uiStateResource.dismissTips()

        if (result.isSuccess) {
            parent.viewModel.uiStateResource.showSuccess("提交成功")
            parent.viewModel.getPersonData(parent.examId, parent.paperId)
        } else {
            parent.viewModel.uiStateResource.showError("", result.getMessage().orEmpty())
        }
    }
}
