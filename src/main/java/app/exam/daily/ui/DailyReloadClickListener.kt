/*
 * Click handler that calls the fragment's refreshData, exactly as DailyRefreshClickListener does.
 */
package app.exam.daily.ui

import android.view.View
import com.zallerel.hdf.exam.ui_new.index.daily.DailyAnalysisFrag

class DailyReloadClickListener(private val fragment: DailyAnalysisFrag) : View.OnClickListener {
    override fun onClick(v: View) {
        fragment.refreshData()
    }
}
