/*
 * Shows or hides the data comparison card for each new score list, then hands the list to the
 * activity's setWeekRate.
 */
package app.exam.result.listener

import android.view.View
import androidx.cardview.widget.CardView
import androidx.lifecycle.Observer
import com.zallerel.hdf.exam.R
import com.zallerel.hdf.exam.ui_new.result.ChapterResultAct

class ChapterScoreListObserver(private val activity: ChapterResultAct): Observer<List<Double>> {

    override fun onChanged(list: List<Double>?) {
        // Copying the activity's mutable sheetInfo into a local lets the null check below
        // smart-cast it before type is read.
        val t = activity.sheetInfo
        // the data comparison card is shown only when scores exist and the sheet type is 0
        if (!list.isNullOrEmpty() && t != null && t.type == 0) {
            val layout = activity.findViewById<CardView>(R.id.viewLayoutDataDiff)
            layout.visibility = View.VISIBLE
        } else {
            val layout = activity.findViewById<CardView>(R.id.viewLayoutDataDiff)
            layout.visibility = View.GONE
        }
        activity.setWeekRate(list!!)
    }
}
