/*
 * Turns a filled answer sheet into a flat list of question id and answer pairs and sends it to the
 * repository's commitExam. It then clears the tips and shows success or error. On success it also
 * requests the person data for the same paper.
 */
package app.exam.coroutine

import com.zallerel.hdf.exam.entity.AnswerObjList
import com.zallerel.hdf.exam.entity.QuestionAnswerSheet
import com.zallerel.hdf.exam.viewmodel.PaperViewModel

class PaperCommitAnswersCoroutine(private val viewModel: PaperViewModel, private val sheet: QuestionAnswerSheet): suspend () -> Unit {
    override suspend fun invoke() {
        val answerList = mutableListOf<AnswerObjList>()
        // A null question list still goes through the commit, with an empty answer list.
        sheet.questionList?.run {
            this.forEach {
                // Question types other than 1, 2, 3, 7, 10 and 11 add no entry.
                when (it.qstType) {
                    1,2,3 -> { //单个答案
                        answerList.add(AnswerObjList(it.questionId, it.userAnswer?:""))
                    }

                    7 -> { //填空题
                        // Fill-in answers are sent as the list's string form, such as [a, b]. A
                        // null list becomes [].
                        answerList.add(AnswerObjList(it.questionId, "${it.userFillAnswer?:listOf()}")) //填空題
                    }

                    // Each sub-question adds its own id and answer. The parent question itself
                    // adds no entry.
                    10,11 -> { //含子题的题目
                        it.questionList?.run {
                            forEach { list ->
                                answerList.add(AnswerObjList(list.questionId, list.userAnswer?:""))
                            }
                        }
                    }
                }
            }
        }

        val attainment = viewModel.repository.commitExam(sheet.paperId, sheet.userId, answerList)
        // Tips are dismissed before either outcome is shown.
        viewModel.uiStateResource.dismissTips()
        if (attainment.isSuccess) {
            viewModel.uiStateResource.showSuccess("提交成功")
            viewModel.getPersonData(sheet.paperId)
        } else {
            // Failures are shown with an empty code, and a null message becomes an empty string.
            viewModel.uiStateResource.showError("", attainment.message?:"")
        }
    }
}
