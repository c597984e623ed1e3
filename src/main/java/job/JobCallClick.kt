/*
 * Click listener on the job detail screen that reads the phone number shown in viewTel and opens a
 * tel: link with it, or shows a toast and stops when that text is empty.
 */
package job

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import cn.torlaro.module_arch.extend.toast
import com.zallerel.hdf.service.R
import com.zallerel.hdf.service.ui.job.JobDetailActivity

class JobCallClick(private val activity: JobDetailActivity) : View.OnClickListener {

    override fun onClick(view: View) {
        val tel = activity.findViewById<TextView>(R.id.viewTel).text.toString()
        if (tel.isEmpty()) {
            toast(activity, activity.getString(R.string.tel_null))
            return
        }
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = Uri.parse("tel:$tel")
        // If no app can handle the tel: intent, the start failure is only logged, so the user gets
        // no message.
        try {
            activity.startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
