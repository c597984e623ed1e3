/*
 * Shares an invite link through ShareSDK. The invite button opens a ShareDialog whose callback is
 * an InviteShareDialogListener holding this activity. The three public share methods each send a
 * title, text and link to one platform. WeChat targets get a web-page share with the logo as
 * image, QQ gets a title link, and all three report to one ShareResultListener.
 */
package com.zallerel.hdf.me.ui.share

import android.graphics.BitmapFactory
import android.os.Bundle
import app.me.share.callback.InviteShareDialogListener
import app.me.share.callback.ShareResultListener
import cn.sharesdk.framework.Platform
import cn.sharesdk.framework.ShareSDK
import cn.sharesdk.tencent.qq.QQ
import cn.sharesdk.wechat.friends.Wechat
import cn.sharesdk.wechat.moments.WechatMoments
import cn.torlaro.module_arch.ui.BaseActivity
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.zallerel.hdf.me.R
import com.zallerel.module_public.entity.User
import com.zallerel.module_public.module_service.IUserService
import com.zallerel.module_public.utils.releaseStatusBarColor
import com.zallerel.module_public.utils.setStatusBarColor
import com.zallerel.module_public.widget.ShareDialog
import kotlinx.android.synthetic.main.me_act_share.*

/**
 * 邀请好友（/me/share）：把带用户 id 的邀请链接分享到微信好友、朋友圈或 QQ
 */
@Route(path = "/me/share")
class ShareAct : BaseActivity() {

    // The user is read when the activity object is created, before onCreate, so a later login or
    // logout is not reflected. It is null when no user is signed in.
    val user: User? = ARouter.getInstance().navigation(IUserService::class.java).getUser()
    // One listener instance receives the results from every platform.
    private val shareListener = ShareResultListener(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.me_act_share)
        setToolbar(toolbar)
        setStatusBarColor(toolbar)
        viewBtnInvite.setOnClickListener {
            // A new dialog is created on each tap and shown under the tag "shareDialog".
            val dialog = ShareDialog("邀请好友")
            dialog.callback = InviteShareDialogListener(this)
            dialog.show(supportFragmentManager, "shareDialog")
        }
    }

    fun shareToWechat(title: String, text: String, url: String) = shareWebPage(Wechat.NAME, title, text, url)

    fun shareToWechatMoments(title: String, text: String, url: String) = shareWebPage(WechatMoments.NAME, title, text, url)

    fun shareToQq(title: String, text: String, url: String) {
        val qq = ShareSDK.getPlatform(QQ.NAME)
        // QQ gets no shareType and no image, and the link goes in titleUrl rather than setUrl.
        val params = Platform.ShareParams()
        params.title = title
        params.text = text
        params.titleUrl = url
        qq.platformActionListener = shareListener
        qq.share(params)
    }

    private fun shareWebPage(name: String, title: String, text: String, url: String) {
        val platform = ShareSDK.getPlatform(name)
        val params = Platform.ShareParams()
        // SHARE_WEBPAGE sends a link share. The logo bitmap is decoded from resources on every
        // call and used as its image.
        params.shareType = Platform.SHARE_WEBPAGE
        params.title = title
        params.text = text
        params.imageData = BitmapFactory.decodeResource(resources, R.drawable.module_imgload_logo)
        params.setUrl(url)
        platform.platformActionListener = shareListener
        platform.share(params)
    }

    override fun onDestroy() {
        releaseStatusBarColor(this)
        super.onDestroy()
    }
}
