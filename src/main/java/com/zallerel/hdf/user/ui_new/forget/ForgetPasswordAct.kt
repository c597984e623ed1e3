/*
 * Password reset in a single activity. Three text watchers, two clear icons, a send-code action
 * and a submit action are handed to listener objects that hold the activity. handleBtnState is
 * public and sets the submit button's state from all three fields. submit runs a stricter check
 * than handleBtnState before calling setNewPassword. The countdown timer is a public field shared
 * with those listeners: startCountDown replaces it, setVerifyCodeMessage updates the send-code
 * text, and onDestroy cancels it. Both view-model results are observed for the activity's whole
 * lifetime.
 */
package com.zallerel.hdf.user.ui_new.forget

import android.os.Bundle
import android.os.CountDownTimer
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import cn.torlaro.module_arch.architecture.mvvm.BaseActivityMVVM
import cn.torlaro.module_arch.extend.toast
import com.zallerel.hdf.user.R
import com.zallerel.hdf.user.viewmodel.ForgetViewModel
import com.zallerel.module_public.utils.releaseStatusBarColor
import com.zallerel.module_public.utils.setStatusBarColor
import com.blankj.utilcode.util.RegexUtils
import forgetpassword.listener.ForgetAccountChangeWatcher
import forgetpassword.listener.ForgetAccountWatcher
import forgetpassword.listener.ForgetActionClick
import forgetpassword.listener.ForgetClearAccountClick
import forgetpassword.listener.ForgetClearPasswordClick
import forgetpassword.listener.ForgetCountDownTimer
import forgetpassword.listener.ForgetPasswordWatcher
import forgetpassword.listener.ForgetResultObserver
import forgetpassword.listener.ForgetSendCodeClick
import forgetpassword.listener.ForgetTimerResetObserver
import forgetpassword.listener.ForgetViewModelLazy

/**
 * 忘记密码：手机号、验证码、新密码；修改成功后把手机号和密码交回登录页自动登录
 */
class ForgetPasswordAct : BaseActivityMVVM() {

    /**
     * Null until the first startCountDown, and null again after onDestroy.
     */
    var timer: CountDownTimer? = null

    private val forgetViewModel: ForgetViewModel by lazy(ForgetViewModelLazy(this))

    /**
     * Gives outside listeners a way to reach the private, lazily created view model.
     */
    fun getViewModel(): ForgetViewModel = forgetViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.user_act_forget_password)
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setStatusBarColor(this, toolbar)
        setToolbar(toolbar)

        findViewById<EditText>(R.id.viewEditAccount).addTextChangedListener(ForgetAccountWatcher(this))
        findViewById<EditText>(R.id.viewEditSmsCode).addTextChangedListener(ForgetAccountChangeWatcher(this))
        findViewById<EditText>(R.id.viewEditPassword).addTextChangedListener(ForgetPasswordWatcher(this))
        findViewById<ImageView>(R.id.viewImgClean).setOnClickListener(ForgetClearAccountClick(this))
        findViewById<ImageView>(R.id.viewImgCleanPassword).setOnClickListener(ForgetClearPasswordClick(this))
        findViewById<TextView>(R.id.viewTvGetVerifyCode).setOnClickListener(ForgetSendCodeClick(this))
        findViewById<Button>(R.id.viewBtnSubmit).setOnClickListener(ForgetActionClick(this))

        //resultForget：验证码已发送；resultGetVerify：密码已修改（见 ForgetViewModel 的回调）
        forgetViewModel.resultForget.observe(this, ForgetTimerResetObserver(this))
        forgetViewModel.resultGetVerify.observe(this, ForgetResultObserver(this))
        // Sets the initial button state, which is disabled while every field is empty.
        handleBtnState()
    }

    fun handleBtnState() {
        val phone = findViewById<EditText>(R.id.viewEditAccount).text.toString()
        val code = findViewById<EditText>(R.id.viewEditSmsCode).text.toString()
        val password = findViewById<EditText>(R.id.viewEditPassword).text.toString()
        // A loose gate that only enables the button: the phone needs at least 11 characters, the
        // code must not be empty, and the password needs at least 6 characters. For example, 11
        // digits, code "1" and a 6-character password enable the button, and submit then rejects
        // the short code.
        findViewById<Button>(R.id.viewBtnSubmit).isEnabled =
            phone.length >= 11 && code.isNotEmpty() && password.length >= 6
    }

    fun submit() {
        val phone = findViewById<EditText>(R.id.viewEditAccount).text.toString()
        val code = findViewById<EditText>(R.id.viewEditSmsCode).text.toString()
        val password = findViewById<EditText>(R.id.viewEditPassword).text.toString()
        // Checks stop at the first failure. They are stricter than handleBtnState: the phone must
        // be an exact mobile number and the code must have at least 6 characters.
        if (!RegexUtils.isMobileExact(phone)) {
            toast("请输入正确的手机号码")
            return
        }
        if (code.length < 6) {
            toast("请输入6位验证码")
            return
        }
        if (password.length < 6) {
            toast("请输入6-12位的密码")
            return
        }
        // The password is passed twice, as the new password and as its confirmation, because this
        // screen has only one password field.
        forgetViewModel.setNewPassword(phone, password, password, code)
    }

    fun startCountDown() {
        // Cancel any running timer before starting a 61 000 ms countdown with 1000 ms ticks, so
        // repeated sends never stack timers.
        timer?.cancel()
        timer = ForgetCountDownTimer(this, 61 * 1000L, 1000L).start()
    }

    /**
     * A null msg clears the text. Clickable is set together with enabled, so taps are ignored
     * while the view is disabled.
     */
    fun setVerifyCodeMessage(msg: String?, enable: Boolean) {
        val view = findViewById<TextView>(R.id.viewTvGetVerifyCode)
        view.text = msg
        view.isEnabled = enable
        view.isClickable = enable
    }

    override fun onDestroy() {
        // Cancel the timer before the activity goes, so no further tick reaches it.
        timer?.cancel()
        timer = null
        releaseStatusBarColor(this)
        super.onDestroy()
    }
}
