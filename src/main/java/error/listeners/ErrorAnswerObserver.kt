/*
 * Opens the answer screen once a non-empty sheet result arrives: it dismisses the fragment's
 * dialog, then starts the answer activity with the result and config 6.
 */
package error.listeners

import androidx.lifecycle.Observer
import com.zallerel.hdf.exam.config.AnswerConfigUtils
import com.zallerel.hdf.exam.ui_new.answer.AnswerAct
import com.zallerel.hdf.exam.ui_new.mistakes.error.ErrorFrag

class ErrorAnswerObserver(
    private val fragment: ErrorFrag
) : Observer<String> {
    override fun onChanged(t: String?) {
        if (t.isNullOrEmpty()) return
        fragment.dismissDialog()
        val config = AnswerConfigUtils.getAnswerConfig(6)
        AnswerAct.createIntent(fragment.context!!, t, config).also { fragment.startActivity(it) }
    }
}
