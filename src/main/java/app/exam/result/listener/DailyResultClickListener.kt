/*
 * Sends any click to the daily result activity's toAnalysis() without a position.
 */
package app.exam.result.listener

import android.view.View
import com.zallerel.hdf.exam.ui_new.result.DailyResultAct

class DailyResultClickListener(private val activity: DailyResultAct): View.OnClickListener {

    override fun onClick(v: View?) = activity.toAnalysis()
}
