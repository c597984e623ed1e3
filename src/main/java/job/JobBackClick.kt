/*
 * Click listener that sends a click to the job screen's back handling.
 */
package job

import android.view.View
import com.zallerel.hdf.service.ui.job.JobActivity

class JobBackClick(private val activity: JobActivity) : View.OnClickListener {

    override fun onClick(view: View) {
        activity.onBackPressed()
    }
}
