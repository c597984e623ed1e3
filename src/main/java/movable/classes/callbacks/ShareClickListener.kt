/*
 * Opens a WeChat customer service chat that carries a goods card for the current class. The card
 * is filled from the logged-in user from the user service and from the activity's detail. Visitors
 * get a push id and a time-based nickname instead, and any missing value becomes an empty string.
 */
package movable.classes.callbacks

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.zallerel.hdf.movable.ui.classes.ClassesDetailAct
import com.zallerel.module_public.module_service.IUserService
import com.m7.imkfsdk.entity.GoodsCardEntity
import app.wechat.service.WeChatCustomerServiceHelper
import app.push.PushManager
import java.math.RoundingMode
import java.util.Date

class ShareClickListener(private val activity: ClassesDetailAct) : View.OnClickListener {

    override fun onClick(v: View?) {
        val user = ARouter.getInstance().navigation(IUserService::class.java).currentUser
        val userId = user?.id?.toString()
        val classesName = activity.detail?.name
        var nickname = user?.nickname
        var customerId = userId
        // Visitors without a login get a generated id and nickname
        if (user == null) {
            customerId = PushManager.getPushId()
            // The nickname is a fixed prefix plus the current epoch milliseconds, so two visitors
            // get the same name only when they click in the same millisecond.
            nickname = "游客${Date().time}"
        }
        // The image is the detail's logo1 path appended to a fixed host prefix, and the price is
        // rounded half up to two places, so 12.345 becomes 12.35 and 8 becomes 8.00.
        val entity = GoodsCardEntity(
            "https://static.example${activity.detail?.logo1 ?: ""}",
            classesName ?: "",
            "精品班次",
            activity.detail?.currentprice?.toBigDecimal()
                ?.setScale(2, RoundingMode.HALF_UP)?.toPlainString() ?: "",
            "",
            nickname ?: "",
            customerId ?: "",
            user?.avatar ?: ""
        )
        WeChatCustomerServiceHelper.openChatWithCard(activity, entity)
    }

}
