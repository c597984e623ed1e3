/*
 * Opens a customer service chat carrying a product card for the current paper: image, name, a
 * fixed label, promotion price and the user's name, id and avatar. Logged-in users are identified
 * by their account, while guests get a generated id and a time-based name.
 */
package app.exam.paperdetail.callbacks

import android.view.View

import com.alibaba.android.arouter.launcher.ARouter
import com.zallerel.hdf.exam.ui_new.paper.detail.ExamPaperDetailAct
import com.zallerel.module_public.entity.User
import com.zallerel.module_public.module_service.IUserService
import com.m7.imkfsdk.entity.GoodsCardEntity

import app.wechat.service.WeChatCustomerServiceHelper
import app.push.PushManager

import java.math.RoundingMode
import java.util.Date

class ShareGoodsCardClickListener(private val activity: ExamPaperDetailAct) : View.OnClickListener {

    override fun onClick(v: View?) {
        var uid: String? = null
        var name: String? = null
        val currentUser: User? = ARouter.getInstance().navigation(IUserService::class.java).currentUser()
        currentUser?.let { user ->
            uid = user.id.toString()
            name = user.nickname
        }
        // A guest gets a fresh id from PushManager.GuestIdGenerator and a name made of the guest
        // prefix plus the current milliseconds.
        if (currentUser == null) {
            uid = PushManager.GuestIdGenerator.generate()
            name = "游客${Date().time}"
        }
        // The price is rounded half up to two places, so 19.995 becomes "20.00". Missing fields
        // become empty strings.
        WeChatCustomerServiceHelper.openChatWithCard(activity, GoodsCardEntity(
                activity.paperDetail?.bigPicUrl ?: "",
                activity.paperDetail?.boutiqueExamName ?: "",
                "精品套卷",
                activity.paperDetail?.promotionMoney?.toString()?.toBigDecimal()?.setScale(2, RoundingMode.HALF_UP)?.toPlainString()
                        ?: "",
                "",
                "${name ?: ""}",
                "${uid ?: ""}",
                "${currentUser?.avatar ?: ""}"
        ))
    }

}
