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
        // The list is the whole selection (a deselected option is already out of it), so every
        // name goes into the stored answer.
        answerList.forEach {
            buffer.append(it)
        }
        question.userAnswer = buffer.toString()
        SelectAnswerFragment.addAnsweredFrom(fragment, p1, p2)
    }
}
