/*
 * Click handler: in result mode it goes back; otherwise it shows the commit prompt and does not
 * leave.
 */
package answer.callbacks

import android.view.View
import com.zallerel.hdf.exam.ui_new.answer.AnswerAct

class BackOrSubmitListener(private val answerAct: AnswerAct) : View.OnClickListener {

    override fun onClick(v: View) {
        val answerConfig = answerAct.answerConfig
        if (answerConfig.resultMode) {
            answerAct.onBackPressed()
        } else {
            answerAct.showCommitTips()
        }
    }
}
