/*
 * Runs the SMS login screen opened through the "/user/login" route. onCreate sets up the layout
 * and toolbar, may fill in and submit phone and code from the intent, and keeps the path, group
 * and data extras so that onBackPressed can forward them to "/app/main". It then attaches listener
 * objects built on this activity and observes three LiveData values of the view model. login()
 * checks both fields before it calls loginOrRegister. The code countdown lives in `timer`, which
 * startCountDown restarts and onDestroy cancels.
 */
package com.zallerel.hdf.user.ui_new.login

import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import cn.torlaro.module_arch.architecture.mvvm.BaseActivityMVVM
import cn.torlaro.module_arch.extend.toast
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import login.listener.LoginAccountWatcher
import login.listener.LoginBackClick
import login.listener.LoginClearAccountClick
import login.listener.LoginCountDownTimer
import login.listener.LoginErrorObserver
import login.listener.LoginOtherClick
import login.listener.LoginPasswordSwitchClick
import login.listener.LoginSubmitClick
import login.listener.LoginSuccessObserver
import login.listener.LoginTimerResetObserver
import login.listener.LoginViewModelLazy
import login.listener.PrivacyAgreementClick
import login.listener.UserAgreementClick
import com.zallerel.hdf.user.R
import com.zallerel.hdf.user.viewmodel.SmsLoginViewModel
import com.zallerel.module_public.utils.releaseStatusBarColor
import com.zallerel.module_public.utils.setStatusBarColor
import com.blankj.utilcode.util.RegexUtils

/**
 * 登录界面
 */

@Route(path = "/user/login")
class LoginAct : BaseActivityMVVM() {

    /**
     * Holds the running countdown so that startCountDown can cancel it before starting another and
     * onDestroy can stop it; it is null until the first start and after destroy.
     */
    var timer: CountDownTimer? = null

    /**
     * Set from the launch intent in onCreate and passed to "/app/main" unchanged in onBackPressed,
     * together with group and bundleData.
     */
    var path: String? = null  //请求登录来的路径  key:path

    var group: String? = null //请求登录来的路径  key:group

    var bundleData: Bundle? =null //请求登录带来的数据  key:data

    private val viewModel: SmsLoginViewModel by lazy(LoginViewModelLazy(this))

    /**
     * Gives code in the same module access to the private view model.
     */
    internal fun getViewModel() = viewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.user_act_login_sms)

        setStatusBarColor(this, findViewById<Toolbar>(R.id.toolbar))

        val toolbar = findViewById<Toolbar>(R.id.toolbar)  //绑定 toolbar
        setToolbar(toolbar)
        supportActionBar?.apply {
            //不显示自带标题
            setDisplayShowTitleEnabled(false)
        }

        toolbar.setNavigationOnClickListener(LoginBackClick(this))

        // This runs before initListener, so a login started here from the extras reaches the view
        // model before its LiveData are observed; LiveData still hands its latest value to an
        // observer added later.
        getPhoneAndPass(intent)

        // A missing extra leaves the field null, and onBackPressed passes that null on as it is.
        path = intent.getStringExtra("path")
        group = intent.getStringExtra("group")
        bundleData = intent.getBundleExtra("data")

        initViewListener()
        initListener()
        initView()

    }

    // 获取手机号和密码
    private fun getPhoneAndPass(intent: Intent) {
        // Both keys must be present. The fields are filled even when a value is empty, but login
        // runs only when both values are non-empty. For example, phone "13800000000" with password
        // "" fills the fields and waits for the user.
        if (intent.hasExtra("phone") && intent.hasExtra("password")) {
            val phone = intent.getStringExtra("phone")
            val password = intent.getStringExtra("password")
            findViewById<EditText>(R.id.viewEditAccount).setText(phone)
            // The password extra goes into the SMS code field, so login() checks it as a code.
            findViewById<EditText>(R.id.viewEditSmsCode).setText(password)
            if (!phone.isNullOrEmpty() && !password.isNullOrEmpty())
                login()//如果密码和手机号都不为空 就执行登录
        }
    }

    private fun initViewListener() {
        findViewById<EditText>(R.id.viewEditAccount).addTextChangedListener(
            LoginAccountWatcher(
                this
            )
        )
        findViewById<TextView>(R.id.viewTvProtocol).setOnClickListener(UserAgreementClick)
        findViewById<TextView>(R.id.viewTvPolicy).setOnClickListener(PrivacyAgreementClick)
        findViewById<ImageView>(R.id.viewImgClean).setOnClickListener(
            LoginClearAccountClick(
                this
            )
        )
        findViewById<TextView>(R.id.viewTvGetRegisterVerifyCode).setOnClickListener(LoginSubmitClick(this))
        findViewById<Button>(R.id.viewBtnLogin).setOnClickListener(LoginOtherClick(this))
        findViewById<Button>(R.id.viewBtnPasswordLogin).setOnClickListener(LoginPasswordSwitchClick(this))
    }


    private fun initView() {
    }

    /**
     * Reads both fields at call time, so it behaves the same when called from the intent or from a
     * click. Each failed check shows a toast and returns before the error label is reset or the
     * view model is called.
     */
    internal fun login() {
        val phone: String = findViewById<EditText>(R.id.viewEditAccount).text.toString()
        val smsCode: String = findViewById<EditText>(R.id.viewEditSmsCode).text.toString()

        // Phone check is delegated to RegexUtils.isMobileExact; an invalid number stops here with a
        // toast and nothing is sent.
        if (!RegexUtils.isMobileExact(phone)) {
            toast("请输入正确的手机号码")
            return
        }
        // Any code of six or more characters passes: "12345" is rejected and "1234567" is
        // accepted.
        if (smsCode.isEmpty() || smsCode.length < 6) {
            toast("请输入6位验证码")
            return
        }

        //验证合格
        findViewById<TextView>(R.id.viewTvErrorMessage).text = ""
        findViewById<TextView>(R.id.viewTvErrorMessage).visibility = View.INVISIBLE

        viewModel.loginOrRegister(phone, smsCode)
    }

    /**
     * Cancelling first means this method has at most one timer running. 61 * 1000L gives 61 000 ms
     * in total, with a tick every 1 000 ms.
     */
    internal fun startCountDown() {
        timer?.cancel()
        timer = LoginCountDownTimer(this, 61 * 1000L, 1000L).start()
    }

    /**
     * Each observer is tied to this activity's lifecycle, so it stops receiving values once the
     * activity is destroyed.
     */
    private fun initListener() {
        viewModel.loginError.observe(this, LoginErrorObserver(this))
        viewModel.smsResult.observe(this, LoginTimerResetObserver(this))
        viewModel.loginResult.observe(this, LoginSuccessObserver(this))
    }

    /**
     * Opens "/app/main" with a refresh action and the saved path, group and data before super
     * finishes this screen.
     */
    override fun onBackPressed() {
        ARouter.getInstance().build("/app/main")
            .withString("main_action","main_action_refresh")
            .withString("path",path)
            .withString("group",group)
            .withBundle("data",bundleData)
            .navigation(this)

        super.onBackPressed()
    }

    /**
     * The timer is cancelled before super, so no later tick reaches this activity's views.
     */
    override fun onDestroy() {
        timer?.cancel()
        timer = null
        releaseStatusBarColor(this)
        super.onDestroy()
    }

    /**
     * A reused instance reads phone and password again from the new intent, but path, group and
     * bundleData keep their onCreate values.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        getPhoneAndPass(intent)
    }

    /**
     * Text, enabled and clickable are all set from one call, so the code button's label and its
     * state change together.
     */
    internal fun setVerifyCodeMessage(msg: String?, enable: Boolean) {
        findViewById<TextView>(R.id.viewTvGetRegisterVerifyCode).text = msg
        findViewById<TextView>(R.id.viewTvGetRegisterVerifyCode).isEnabled = enable
        findViewById<TextView>(R.id.viewTvGetRegisterVerifyCode).isClickable = enable
    }


}
