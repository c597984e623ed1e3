/*
 * Click listener that passes the back button to the activity's onBackPressed and ignores the
 * clicked view.
 */
package exam.answer

import android.view.View
import com.zallerel.hdf.exam.ui.answer.AnswerAct

/**
 * 返回按钮点击
 */
class BackClickListener(private val activity: AnswerAct) :
    View.OnClickListener {

    override fun onClick(p0: View?) {
        activity.onBackPressed()
    }

}
