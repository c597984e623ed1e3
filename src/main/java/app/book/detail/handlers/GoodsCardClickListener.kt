/*
 * Builds a goods card from the current book and user, then opens a customer service chat with that
 * card. A logged-in user supplies the id, nickname and avatar. A guest gets a generated id and a
 * timestamped name instead.
 */
package app.book.detail.handlers

import android.view.View
import app.push.PushManager
import com.alibaba.android.arouter.launcher.ARouter
import com.zallerel.hdf.book.ui.detail.BookDetailAct
import com.zallerel.module_public.module_service.IUserService
import com.m7.imkfsdk.entity.GoodsCardEntity
import app.wechat.service.WeChatCustomerServiceHelper
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Date

/**
 * 商品卡片点击
 */
class GoodsCardClickListener(private val activity: BookDetailAct) : View.OnClickListener {

    override fun onClick(v: View) {
        val user =
            ARouter.getInstance().navigation(IUserService::class.java).user
        var userId = user?.id?.toString()
        val entity = activity.bookEntity
        val goodsName = entity?.bookName
        var userName = user?.nickname
        // When no user is logged in, the id comes from the guest generator and the name is a fixed
        // prefix followed by the current epoch milliseconds.
        if (user == null) {
            userId = PushManager.GuestIdGenerator.generate()
            userName = "游客${Date().time}"
        }
        // Any missing field becomes an empty string, and the image path is appended to a fixed
        // base address. The price is rounded half up to two decimals, so 12.345 becomes "12.35"
        // and 12 becomes "12.00".
        val card = GoodsCardEntity(
            "https://static.bookshop.example" + (entity?.bookImg1 ?: ""),
            goodsName ?: "",
            "图书商品",
            entity?.nowPrice?.toString()
                ?.let { BigDecimal(it).setScale(2, RoundingMode.HALF_UP).toPlainString() } ?: "",
            "",
            userName ?: "",
            userId ?: "",
            user?.avatar ?: ""
        )
        WeChatCustomerServiceHelper.openChatWithCard(activity, card)
    }
}
