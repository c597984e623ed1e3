/*
 * Builds the settings screen. onCreate inflates the layout, attaches the click handlers, then sets
 * the login-dependent views and the version row. The user id read at construction decides which
 * views initView shows. The status bar colour set in onCreate is released in onDestroy.
 */
package com.zallerel.hdf.me.ui.settings

import android.os.Bundle
import android.view.View

import cn.torlaro.module_arch.architecture.mvvm.BaseActivityMVVM

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.zallerel.hdf.me.R
import com.zallerel.hdf.me.viewmodel.SettingViewModel
import com.zallerel.module_public.module_service.IUserService
import com.zallerel.module_public.utils.releaseStatusBarColor
import com.zallerel.module_public.utils.setStatusBarColor

import com.blankj.utilcode.util.AppUtils

import app.me.settings.click.AboutUsClick
import app.me.settings.click.CheckUpgradeClick
import app.me.settings.click.LogoutClick
import app.me.settings.click.PrivateAgreementClick
import app.me.settings.click.SettingsViewModelLazy
import app.me.settings.click.UpdatePasswordClick
import app.me.settings.click.UserAgreementClick
import kotlinx.android.synthetic.main.me_act_settings.*

@Route(path = "/me/setting")
class SettingsAct : BaseActivityMVVM() {

    val viewModel: SettingViewModel by lazy(SettingsViewModelLazy(this))

    // This is 0 when no user info exists, and initView treats any value at or below 0 as logged
    // out.
    var userId :Long = 0

    init {
        // This runs at construction, before onCreate, so a login made later while this activity
        // lives is not reflected here.
        userId = ARouter.getInstance().navigation(IUserService::class.java).getUserHdfInfo()?.id ?: 0
    }

    private fun initView() {
        // When logged out, the button gets the login label and the password and account-title rows
        // are hidden. When logged in, it gets the logout label and both rows are shown.
        if (userId <= 0) {
            viewBtnLogin.text = "去登录"
            viewItemUpdatePassword.visibility = View.GONE
            viewTvTitleAccount.visibility = View.GONE
        } else {
            viewBtnLogin.text = "退出登录"
            viewItemUpdatePassword.visibility = View.VISIBLE
            viewTvTitleAccount.visibility = View.VISIBLE
        }
    }

    private fun initData() {
        val versionName = AppUtils.getAppVersionName()
        viewItemVersion.b("v$versionName")
    }

    private fun initListener() {
        viewItemAgreement.setOnClickListener(UserAgreementClick)
        viewItemAgreementPrivate.setOnClickListener(PrivateAgreementClick)
        viewItemAbout.setOnClickListener(AboutUsClick)
        viewItemVersion.setOnClickListener(CheckUpgradeClick)
        viewItemUpdatePassword.setOnClickListener(UpdatePasswordClick)
        // Unlike the other handlers, which are shared objects, LogoutClick is a new instance that
        // holds this activity.
        viewBtnLogin.setOnClickListener(LogoutClick(this))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must come before the init calls, since the synthetic view references need the
        // inflated layout.
        setContentView(R.layout.me_act_settings)
        setToolbar(toolbar)
        setStatusBarColor(this, toolbar)
        initListener()
        initView()
        initData()
    }

    override fun onDestroy() {
        super.onDestroy()
        releaseStatusBarColor(this)
    }
}
