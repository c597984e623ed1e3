/*
 * Turns a generated answer-sheet result into navigation: it dismisses the fragment's dialog, then
 * starts the answer activity with that result and config 6.
 */
package collect.listeners

import androidx.lifecycle.Observer
import com.zallerel.hdf.exam.config.AnswerConfigUtils
import com.zallerel.hdf.exam.ui_new.answer.AnswerAct
import com.zallerel.hdf.exam.ui_new.mistakes.collect.CollectFrag

class CollectAnswerObserver(
    private val fragment: CollectFrag
) : Observer<String> {
    override fun onChanged(result: String?) {
        // Null or empty values are skipped, so the dialog stays up and no screen is opened.
        if (result.isNullOrEmpty()) return
        fragment.dismissDialog()
        val config = AnswerConfigUtils.getAnswerConfig(6)
        AnswerAct.createIntent(fragment.context!!, result, config).also { fragment.startActivity(it) }
    }
}
