/*
 * Routes every click to the activity's onBackPressed, as the system back key would.
 */
package answer.callbacks

import android.view.View
import com.zallerel.hdf.exam.ui_new.answer.AnswerAct

class BackPressClickListener(private val answerAct: AnswerAct) : View.OnClickListener {

    override fun onClick(v: View) {
        answerAct.onBackPressed()
    }
}
