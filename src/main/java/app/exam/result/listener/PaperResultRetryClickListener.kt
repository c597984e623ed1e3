/*
 * Retry click listener that calls reload on the paper result activity.
 */
package app.exam.result.listener

import android.view.View
import com.zallerel.hdf.exam.ui_new.result.PaperResultAct

class PaperResultRetryClickListener(private val activity: PaperResultAct): View.OnClickListener {
    override fun onClick(v: View?) {
        activity.reload()
    }
}
