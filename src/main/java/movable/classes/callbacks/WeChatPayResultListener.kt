/*
 * Marks the detail screen for refresh when a WeChat payment response has errCode 0; a null
 * response or any other code leaves the flag unchanged.
 */
package movable.classes.callbacks

import cn.torlaro.common_pay.core.PayWeChatListener
import com.zallerel.hdf.movable.ui.classes.ClassesDetailAct
import com.tencent.mm.opensdk.modelbase.BaseResp

class WeChatPayResultListener(private val activity: ClassesDetailAct) : PayWeChatListener {

    override fun onWeChatPayResult(tag: Any, type: Int, resp: BaseResp?) {
        if (resp?.errCode == 0) activity.isRefresh = true
    }

}
