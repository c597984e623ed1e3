/*
 * Click listener on the job detail screen that opens a place search in the AMap app, using the
 * address text shown in viewAddress as the keyword.
 */
package job

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import com.zallerel.hdf.service.R
import com.zallerel.hdf.service.ui.job.JobDetailActivity

class JobMapClick(private val activity: JobDetailActivity) : View.OnClickListener {

    // Looks up the job's address in the AMap app
    override fun onClick(view: View) {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.addCategory(Intent.CATEGORY_DEFAULT)
        intent.data =
                Uri.parse(
                        "androidamap://poi?sourceApplication=softname&keywords=" +
                                activity.findViewById<TextView>(R.id.viewAddress).text +
                                "&dev=0"
                )
        // Setting the package limits the intent to that one app, so startActivity fails when it is
        // not installed; the catch below only logs that failure.
        intent.setPackage("com.autonavi.minimap")
        try {
            activity.startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
