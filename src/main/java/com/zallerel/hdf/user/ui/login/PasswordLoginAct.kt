/*
 * Password login screen. The account and password fields control whether the login button is
 * enabled. login() checks the phone format and password length, then sends phone, password and
 * push id to UserLoginViewModel. Clicks, text changes, clear buttons and view-model results are
 * handled by listener and observer classes that receive this activity. Credentials can arrive as
 * extras on the launching intent or on a result for request 1001, and login runs at once when both
 * values are non-empty.
 */
package com.zallerel.hdf.user.ui.login

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import app.push.PushManager
import ui.login.password.listener.AccountWatcher
import ui.login.password.listener.ClearAccountClickListener
import ui.login.password.listener.ClearPasswordClickListener
import ui.login.password.listener.ForgetPasswordClickListener
import ui.login.password.listener.LazyUserLoginViewModel
import ui.login.password.listener.LoginClickListener
import ui.login.password.listener.LoginResultObserver
import ui.login.password.listener.PasswordErrorObserver
import ui.login.password.listener.PasswordWatcher
import com.gyf.immersionbar.ImmersionBar
import com.blankj.utilcode.util.RegexUtils
import cn.torlaro.module_arch.architecture.mvvm.BaseActivityMVVM
import cn.torlaro.module_arch.extend.toast
import com.zallerel.hdf.user.R
import com.zallerel.hdf.user.viewmodel.UserLoginViewModel
import kotlinx.android.synthetic.main.act_login.*

class PasswordLoginAct: BaseActivityMVVM() {

    // The view model is built on first access through the LazyUserLoginViewModel initializer.
    val viewModel:UserLoginViewModel by lazy(LazyUserLoginViewModel(this))

    // These are filled from the path, group and data extras in onCreate, and stay null when an
    // extra is absent.
    var path:String? = null
    var group:String? = null
    var bundleData:Bundle? = null

    fun handleBtnState() {
        val phone = viewEditAccount.text.toString()
        val password = viewEditPassword.text.toString()
        // The button is enabled only when the account has at least 11 characters and the password
        // at least 6; for example, 11 and 5 characters keep it disabled.
        viewBtnLogin.isEnabled = phone.isNotEmpty() && password.isNotEmpty() && phone.length >= 11 && password.length >= 6
    }

    fun initViewListener() {
        viewBtnLogin.setOnClickListener(LoginClickListener(this))
        viewTvForgetPassword.setOnClickListener(ForgetPasswordClickListener(this))
    }

    fun initInputListeners() {
        viewEditPassword.addTextChangedListener(PasswordWatcher(this))
        viewImgCleanPassword.setOnClickListener(ClearPasswordClickListener(this))
        viewImgClean.setOnClickListener(ClearAccountClickListener(this))
        viewEditAccount.addTextChangedListener(AccountWatcher(this))
    }

    fun login() {
        val phone = viewEditAccount.text.toString()
        val password = viewEditPassword.text.toString()
        //判断手机号是否合法
        if (!RegexUtils.isMobileExact(phone)) {
            toast("请输入正确的手机号码")
            return
        }
        //判断密码位数是否合法
        if (password.isEmpty() || password.length < 6) {
            toast("请输入6-12位的密码")
            return
        }
        // Any earlier error message is cleared and hidden before a new request, so it does not
        // stay on screen.
        viewTvErrorMessage.text = ""
        viewTvErrorMessage.visibility = View.INVISIBLE
        // An empty string is sent as the push id when PushManager has none.
        viewModel.login(phone, password, PushManager.pushId ?: "")
    }

    fun initListener() {
        viewModel.passwordErrorData.observe(this, PasswordErrorObserver(this))

        viewModel.loginResultData.observe(this, LoginResultObserver(this))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.act_login)
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .titleBar(toolbar)
                .init()
        setToolbar(toolbar)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        initViewListener()
        initInputListeners()
        // This runs after the input listeners are attached, so the prefilled text set here reaches
        // them, and it may start login straight away.
        getPhoneAndPass(intent)
        path = intent.getStringExtra("path")
        group = intent.getStringExtra("group")
        bundleData = intent.getBundleExtra("data")
        initListener()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when {
            // Only a successful result for request 1001 with non-null data refills the fields and
            // may log in again.
            resultCode == Activity.RESULT_OK && requestCode == 1001 -> data?.run {
                getPhoneAndPass(this)
            }
        }
    }

    fun getPhoneAndPass(intent: Intent) {
        if (intent.hasExtra("phone") && intent.hasExtra("password")) {
            val phone = intent.getStringExtra("phone")
            val password = intent.getStringExtra("password")
            viewEditAccount.setText(phone)
            viewEditPassword.setText(password)
            // Both fields are set even when a value is empty, but login only starts when both are
            // non-empty.
            if (phone.isNullOrEmpty() || password.isNullOrEmpty()) return
            login()
        }
    }

}
