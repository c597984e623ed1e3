/*
 * Starts a dial intent from the detail activity with a fixed customer service number.
 */
package app.book.detail.handlers

import android.view.View
import com.zallerel.hdf.book.ui.detail.BookDetailAct
import com.blankj.utilcode.util.IntentUtils

/**
 * 拨打客服电话
 */
class CustomerServiceClickListener(private val activity: BookDetailAct) : View.OnClickListener {

    override fun onClick(v: View?) {
        activity.startActivity(IntentUtils.getDialIntent("0000-12345678"))
    }
}
