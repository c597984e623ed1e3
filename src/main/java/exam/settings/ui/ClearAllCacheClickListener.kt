/*
 * Passes the click to the settings view model's clearAllCache; the activity's viewModel must be
 * set before the first click.
 */
package exam.settings.ui

import android.view.View
import com.zallerel.hdf.exam.ui_new.settings.ExamSettingsAct

class ClearAllCacheClickListener constructor(private val activity:ExamSettingsAct) : View.OnClickListener {
    override fun onClick(v: View) {
        activity.viewModel.clearAllCache()
    }
}
