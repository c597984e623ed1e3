/*
 * When run, jumps the activity to the question after its current number.
 */
package answer.callbacks

import com.zallerel.hdf.exam.ui_new.answer.AnswerAct

class NextQuestionRunnable(private val answerAct: AnswerAct) : Runnable {

    override fun run() {
        answerAct.calculateNumAndJump(answerAct.currentNum + 1)
    }
}
