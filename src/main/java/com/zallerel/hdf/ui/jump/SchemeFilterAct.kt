/*
 * Handles both deep links and in-app requests for prompts routed to "/main/scheme", on first
 * creation and again through onNewIntent. If the intent has no delegateAction extra, its data URI
 * is passed to ARouter and the activity finishes. Otherwise the code picks one of three dialogs:
 * login required, login expired, or agreement changed. Their cancel and confirm handlers come from
 * app.jump and receive this activity. The status bar colour is set in onCreate and released in
 * onDestroy.
 */
package com.zallerel.hdf.ui.jump

import android.content.Intent
import android.os.Bundle
import app.jump.*

import cn.torlaro.module_arch.architecture.mvvm.BaseActivityMVVM

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.zallerel.hdf.dialog.AgreementChangeDialog
import com.zallerel.hdf.viewmodel.AgreementViewModel
import com.zallerel.module_public.utils.setStatusBarColor
import com.zallerel.module_public.utils.releaseStatusBarColor

@Route(path = "/main/scheme")
class SchemeFilterAct : BaseActivityMVVM() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStatusBarColor(this)
        handleIntent(intent)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        handleIntent(intent)
    }

    private fun handleIntent(intent: Intent) {
        // A value of -1 means the extra is absent and the intent is treated as a plain route.
        val delegateAction = intent.getIntExtra("delegateAction", -1)
        if (delegateAction == -1) {
            intent.data?.apply {
                ARouter.getInstance().build(this).navigation()
            }
            // The activity finishes even when there is no data URI, so nothing is routed then.
            supportFinishAfterTransition()
        } else {
            handleDelegateAction(delegateAction)
        }
    }

    private fun handleDelegateAction(delegateAction: Int) {
        when (delegateAction) {
            2291 -> showLoginDialog()
            2391 -> showTokenExpiredDialog()
            2491 -> showAgreementChangeDialog()
            else -> supportFinishAfterTransition()
        }
    }

    private fun showAgreementChangeDialog() {
        // An earlier agreement dialog under the same tag is dismissed and removed only if it is
        // visible, before a new one is shown under that tag.
        this.supportFragmentManager.findFragmentByTag("agreement")?.apply {
            if (isVisible) {
                (this as AgreementChangeDialog).dismiss()
                this@SchemeFilterAct.supportFragmentManager.beginTransaction().remove(this)
                    .commit()
            }
        }
        AgreementChangeDialog().apply {
            this.show(
                this@SchemeFilterAct.supportFragmentManager,
                "agreement"
            )
            this.setAgreementChangeListener(AgreementChangeListener(this@SchemeFilterAct))
        }
    }

    //    显示登录对话框
    private fun showLoginDialog() {
        // Any current dialog is closed first, so the new prompt takes the sweetDialog slot.
        dismissDialog()
        showWarningCancelOrConfirmMessage("该功能需要登录", "去登陆", "取消")
        // The handlers are attached only when sweetDialog exists. Back presses and outside touches
        // go to the cancel listener, the cancel button goes to its own handler, and confirm gets
        // both the dialog and the activity.
        sweetDialog?.apply {
            this.setCancelable(true)
            this.setCanceledOnTouchOutside(true)
            this.setOnCancelListener(SchemeFilterCancelListener(this@SchemeFilterAct))
            this.setCancelClickListener(SchemeFilterDismissClick(this@SchemeFilterAct))
            this.setConfirmClickListener(LoginRedirectClick(this, this@SchemeFilterAct))
        }
    }

    //    token失效
    private fun showTokenExpiredDialog() {
        dismissDialog()
        showWarningCancelOrConfirmMessage(
            "账号登录过期，需重新登录",
            "去登陆",
            "退出账号"
        )
        sweetDialog?.apply {
            this.setCanceledOnTouchOutside(true)
            this.setCancelable(true)
            this.setOnCancelListener(LogoutCancelListener(this@SchemeFilterAct))
            // For an expired login, the cancel button labelled for leaving the account goes to
            // LogoutConfirmClick, while a plain dismiss goes to LogoutCancelListener.
            this.setCancelClickListener(LogoutConfirmClick(this@SchemeFilterAct))
            this.setConfirmClickListener(LoginFlagClick(this, this@SchemeFilterAct))
        }
    }

    /**
     * Created on first access, using the AgreementViewModelLazy initializer, which is given this
     * activity.
     */
    val viewModelAgreement: AgreementViewModel by lazy(AgreementViewModelLazy(this))

    override fun onDestroy() {
        super.onDestroy()
        // This pairs with setStatusBarColor in onCreate.
        releaseStatusBarColor(this)
    }

}
