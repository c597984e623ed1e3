/*
 * Hides the data comparison card on the chapter result screen whenever the observed value changes;
 * the string itself, even null, is never read.
 */
package app.exam.result.listener

import android.view.View
import androidx.cardview.widget.CardView
import androidx.lifecycle.Observer
import com.zallerel.hdf.exam.R
import com.zallerel.hdf.exam.ui_new.result.ChapterResultAct

class ChapterDataDiffHideObserver(private val activity: ChapterResultAct): Observer<String?> {

    override fun onChanged(msg: String?) {
        val layout = activity.findViewById<CardView>(R.id.viewLayoutDataDiff)
        layout.visibility = View.GONE
    }
}
