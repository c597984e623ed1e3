package answer.callbacks

import com.zallerel.hdf.exam.entity.ExamOptionEntity
import com.zallerel.hdf.exam.entity.Question
import com.zallerel.hdf.exam.ui_new.answer.SelectAnswerFragment

/**
 * Receives option selections and stores their names as the question's user answer.
 */
class SelectAnswerCallback(private val fragment: SelectAnswerFragment, private val question: Question) : (Boolean, List<ExamOptionEntity>) -> Unit {

    override fun invoke(p1: Boolean, p2: List<ExamOptionEntity>) {
        updateUserAnswer(p1, p2)
    }

    private fun updateUserAnswer(p1: Boolean, p2: List<ExamOptionEntity>) {
        val buffer = StringBuffer()
        val answerList = p2.map { it.optionName }
        answerList.forEach {
            // Names already present in the previous answer are dropped, so reselecting an option
            // removes it from the stored answer.
            if (question.userAnswer?.contains(it) != true) {
                buffer.append(it)
            }
        }
        question.userAnswer = buffer.toString()
        SelectAnswerFragment.addAnsweredFrom(fragment, p1, p2)
    }
}
