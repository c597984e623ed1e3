/*
 * Grades one answered question and, if it or any of its sub-questions is wrong, uploads a single
 * error record for the answer sheet's user, subject and paper.
 */
package app.exam.coroutine

import com.zallerel.hdf.exam.entity.QuestionAnswer
import com.zallerel.hdf.exam.entity.QuestionAnswerSheet
import com.zallerel.hdf.exam.entity.QuestionError
import com.zallerel.hdf.exam.viewmodel.ExamAnswerViewModel

suspend fun ExamAnswerViewModel.addErrorRecordCoroutine(questionAnswer: QuestionAnswer, questionAnswerSheet: QuestionAnswerSheet) {

    // Set once any graded item has isRight equal to "N", so several wrong sub-questions still
    // produce only one record; a null questionList grades nothing and uploads nothing.
    var isCollectError = false
    when(questionAnswer.qstType){
        // types 10 and 11 carry their sub-questions in questionList
        10, 11 ->{
            questionAnswer.questionList?.forEach {
                judgeRight(it)
                if(it.isRight == "N"){
                    isCollectError = true
                }
            }
        }
        else -> {
            judgeRight(questionAnswer)
            if(questionAnswer.isRight == "N"){
                isCollectError = true
            }
        }
    }

    if(isCollectError){
        // The last field comes from the sheet id: a sheet id of 42 gives "chapter_42".
        val collects = listOf(
            QuestionError(
                questionAnswer.questionId,
                questionAnswerSheet.userId,
                questionAnswerSheet.subjectId, questionAnswerSheet.paperId,
                System.currentTimeMillis(), 0, "",
                "chapter_${questionAnswerSheet.id}"
            )
        )
        repository.uploadCollects(collects)
    }
}
