/*
 * Opens a WeChat customer service chat through the WeChat open SDK. openChatWithCard first checks
 * that the goods card has a user id, showing a short toast and stopping if not; the card itself is
 * not sent. openCustomerServiceChat then sends a chat request built from the corporation id and
 * service link.
 */
package app.wechat.service

import android.app.Activity
import android.text.TextUtils
import com.m7.imkfsdk.entity.GoodsCardEntity
import com.tencent.mm.opensdk.modelbiz.WXOpenCustomerServiceChat
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.blankj.utilcode.util.ToastUtils

object WeChatCustomerServiceHelper {
    const val appKey = "YOUR_ACCESS_KEY"

    /**
     * 校验用户标识后打开微信客服会话
     */
    fun openChatWithCard(context: Activity, entity: GoodsCardEntity?) {
        // True for a null entity as well as a null or empty userId.
        if (TextUtils.isEmpty(entity?.userId)){
            ToastUtils.showShort("参数不足" as CharSequence)
            return
        }
        openCustomerServiceChat(context)
    }

    /**
     * 微信版本支持时打开微信客服会话
     */
    fun openCustomerServiceChat(activity: Activity) {
        val wxapi = WXAPIFactory.createWXAPI(activity, "YOUR_WECHAT_APP_ID")
        // Below this reported API level nothing is sent and no message is shown.
        if (wxapi.wxAppSupportAPI >= 671090490) {
            val req = WXOpenCustomerServiceChat.Req()
            //企业ID
            req.corpId = "YOUR_CORP_ID"
            //客服链接
            req.url = "https://work.weixin.qq.com/kfid/YOUR_KF_ID"
            wxapi.sendReq(req)
        }
    }
}
