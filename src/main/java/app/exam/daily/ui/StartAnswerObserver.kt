/*
 * Opens AnswerAct once the observed string is non-empty. It first dismisses the fragment's dialog,
 * then passes the string along with the config from getAnswerConfig(3).
 */
package app.exam.daily.ui

import androidx.lifecycle.Observer
import com.zallerel.hdf.exam.config.AnswerConfigUtils
import com.zallerel.hdf.exam.ui_new.answer.AnswerAct
import com.zallerel.hdf.exam.ui_new.index.daily.DailyAnalysisFrag

class StartAnswerObserver(private val fragment: DailyAnalysisFrag) : Observer<String> {
    override fun onChanged(t: String?) {
        t?.let {
            // Null or empty values do nothing, so any open dialog stays open.
            if (it.isNotEmpty()) {
                fragment.dismissDialog()
                fragment.startActivity(AnswerAct.newIntent(fragment.context!!, it, AnswerConfigUtils.getAnswerConfig(3)))
            }
        }
    }
}
