/*
 * Calls the fragment's refreshData on click, the same call DailyReloadClickListener makes.
 */
package app.exam.daily.ui

import android.view.View
import com.zallerel.hdf.exam.ui_new.index.daily.DailyAnalysisFrag

class DailyRefreshClickListener(private val fragment: DailyAnalysisFrag) : View.OnClickListener {
    override fun onClick(v: View) {
        fragment.refreshData()
    }
}
