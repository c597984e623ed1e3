/*
 * Drives the invite screen in a Robolectric app: it logs in, opens the route, and for each
 * platform clicks the invite button, waits for the share dialog, picks an option and reads back
 * the Platform that recorded the share. Platform.lastShared is static state shared by every share,
 * so share() clears it before each pick. The test checks the WeChat webpage share and its failure
 * toast, then the QQ share with the same link. Last, it checks that after recreation the old
 * dialog is gone and a fresh one still shares.
 */
package com.zallerel.hdf.me

import android.widget.Button
import android.view.View
import cn.sharesdk.framework.Platform
import cn.sharesdk.tencent.qq.QQ
import cn.sharesdk.wechat.friends.Wechat
import com.zallerel.hdf.me.ui.share.ShareAct
import com.zallerel.hdf.user.await
import com.zallerel.hdf.user.loginAs
import com.zallerel.hdf.user.open
import com.zallerel.hdf.user.startedApp
import com.zallerel.hdf.user.view
import com.zallerel.module_public.widget.ShareDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** Invite /me/share: the invite link with the user's id goes to the chosen platform; without a client the share fails with a hint. */
@RunWith(RobolectricTestRunner::class)
class ShareTest {
    /**
     * A new started app for each test instance; tearDown stops it so no state carries into the
     * next test.
     */
    private val driver = startedApp()

    @After
    fun tearDown() = driver.stop()

    /**
     * Returns the Platform that received the share; option is a view id inside the dialog's
     * layout.
     */
    private fun share(activity: ShareAct, option: Int): Platform {
        activity.view<Button>(R.id.viewBtnInvite).performClick()
        var dialog: ShareDialog? = null
        driver.await("the share dialog") {
            // Only a dialog whose view exists counts, because requireView() below would throw on
            // one that is not yet created.
            dialog = activity.supportFragmentManager.fragments.filterIsInstance<ShareDialog>().firstOrNull { it.view != null }
            dialog != null
        }
        // Cleared so the next wait cannot pass on the previous share's platform.
        Platform.lastShared = null
        dialog!!.requireView().view<View>(option).performClick()
        driver.await("the share sent") { Platform.lastShared != null }
        // The !! holds because the wait above returns only once this is non-null.
        return Platform.lastShared!!
    }

    @Test
    fun inviteLinkSharedToWechatAndQq() {
        driver.loginAs("13800000001", "123456")
        val activity = driver.open("/me/share") as ShareAct

        val wechat = share(activity, com.zallerel.module_public.R.id.viewShareWeChat)
        assertEquals(Wechat.NAME, wechat.name)
        assertEquals(Platform.SHARE_WEBPAGE, wechat.sharedParams.shareType)
        // The link carries the logged-in user's id (1) and name as query parameters.
        assertEquals("https://www.app-portal.example//static/html/InvitationRegistration.html?userId=1&userName=张三", wechat.sharedParams.url)
        // The hint toast follows the share, which fails because no client is present.
        driver.await("the failure hint") { ShadowToast.getTextOfLatestToast() == "分享失败了，请检查是否存在客户端或联系客服" }

        val qq = share(activity, com.zallerel.module_public.R.id.viewShareQQ)
        assertEquals(QQ.NAME, qq.name)
        assertEquals("邀请你一起使用示例学堂！", qq.sharedParams.title)
        // QQ gets the WeChat link as its titleUrl.
        assertEquals(wechat.sharedParams.url, qq.sharedParams.titleUrl)

        // turned while the dialog is open: the restored dialog, without its callback, is closed; the button opens it
        // again
        activity.view<Button>(R.id.viewBtnInvite).performClick()
        // Waits until the dialog is in the fragment manager, so recreate() has a dialog to
        // restore.
        driver.await("the share dialog") { activity.supportFragmentManager.fragments.any { it is ShareDialog } }
        driver.recreate()
        // The recreated activity is a new instance, so the old activity reference is no longer
        // used.
        val turned = driver.top as ShareAct
        assertTrue(turned.supportFragmentManager.fragments.none { it is ShareDialog })
        assertEquals(Wechat.NAME, share(turned, com.zallerel.module_public.R.id.viewShareWeChat).name)
    }
}
