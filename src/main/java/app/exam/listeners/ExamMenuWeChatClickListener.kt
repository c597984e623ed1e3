/*
 * Sets the order's pay type to WeChat and checks only its box, clearing the Alipay and balance
 * boxes so one option shows as chosen.
 */
package app.exam.listeners

import android.view.View
import android.widget.CheckBox
import com.zallerel.hdf.exam.R
import com.zallerel.hdf.exam.view.ExamMenuOrderFragmentDialog

class ExamMenuWeChatClickListener(
        private val dialog: ExamMenuOrderFragmentDialog
) : View.OnClickListener {
    override fun onClick(v: View?) {

        dialog.payType = "WEIXIN"
        // The dialog's view must exist here; the !! throws if it is null.
        dialog.view!!.findViewById<CheckBox>(R.id.viewCheckAli).isChecked = false
        dialog.view!!.findViewById<CheckBox>(R.id.viewCheckWeChat).isChecked = true
        dialog.view!!.findViewById<CheckBox>(R.id.viewCheckBalance).isChecked = false
    }
}
