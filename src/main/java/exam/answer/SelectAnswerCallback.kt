/*
 * Records the examinee's choice for a select question, then hands the outcome to the fragment.
 */
package exam.answer

import com.zallerel.hdf.exam.entity.ExamOptionEntity
import com.zallerel.hdf.exam.entity.Question
import com.zallerel.hdf.exam.ui.answer.SelectAskFrag

class SelectAnswerCallback(private val frag: SelectAskFrag, private val question: Question) : Function2<Boolean, List<ExamOptionEntity>, Unit> {
    override fun invoke(
        ifRight: Boolean,
        selectOption: List<ExamOptionEntity>
    ) {                                 //记录考生的答案
        // Option names are joined in list order with no separator. For example, options named A
        // and C give "AC", and an empty selection gives "".
        val answer = StringBuffer()
        val listEntity =
            selectOption.map { it.optionName }
        listEntity.forEach {
            answer.append(it)
        }
        // userAnswer is set before submitSelectAnswer runs, so the question already carries the
        // answer during submission.
        question.userAnswer = answer.toString()
        SelectAskFrag.submitSelectAnswer(frag, ifRight, selectOption)
    }
}
