/*
 * Passes the click to the settings view model's clearChapterCache; the activity's viewModel must
 * be set before the first click.
 */
package exam.settings.ui

import android.view.View
import com.zallerel.hdf.exam.ui_new.settings.ExamSettingsAct

class ClearChapterCacheClickListener constructor(private val activity:ExamSettingsAct) : View.OnClickListener {
    override fun onClick(v: View) {
        activity.viewModel.clearChapterCache()
    }
}
