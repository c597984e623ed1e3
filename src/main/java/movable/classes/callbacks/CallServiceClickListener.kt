/*
 * Opens the phone dialer with a fixed service number when the view is clicked, using the detail
 * activity to start the dial intent.
 */
package movable.classes.callbacks

import android.view.View
import com.blankj.utilcode.util.IntentUtils
import com.zallerel.hdf.movable.ui.classes.ClassesDetailAct

class CallServiceClickListener(private val activity: ClassesDetailAct) : View.OnClickListener {

    override fun onClick(v: View?) {
        val intent = IntentUtils.getDialIntent("0000-00000000")
        activity.startActivity(intent)
    }

}
