/*
 * Switches the answer fragment using only the first entry of a non-empty score map, so {42=3}
 * calls switchIndex(42, 3).
 */
package answer.callbacks

import androidx.lifecycle.Observer
import com.zallerel.hdf.exam.ui_new.answer.BaseAnswerFragment

class AnswerScoreObserver(
    private val fragment: BaseAnswerFragment,
): Observer<Map<Long, Int>> {
    override fun onChanged(t: Map<Long, Int>?) {
        if (t!!.isEmpty()) return
        fragment.switchIndex(t.keys.first(), t.values.first())
    }
}
