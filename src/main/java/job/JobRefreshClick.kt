/*
 * Click listener that reloads the job screen by calling its initData.
 */
package job

import android.view.View
import com.zallerel.hdf.service.ui.job.JobActivity

class JobRefreshClick(private val activity: JobActivity) : View.OnClickListener {

    override fun onClick(view: View) {
        activity.initData()
    }
}
