/*
 * Marks the class detail screen for refresh when an AliPay payment result arrives with code 9000;
 * any other code leaves the flag as it is, and the message is ignored.
 */
package movable.classes.callbacks

import cn.torlaro.common_pay.core.PayAliPayListener
import com.zallerel.hdf.movable.ui.classes.ClassesDetailAct

class AliPayResultListener(private val activity: ClassesDetailAct) : PayAliPayListener {

    override fun onPayAliResult(code: Int, message: String?) {
        if (code == 9000) activity.isRefresh = true
    }

}
