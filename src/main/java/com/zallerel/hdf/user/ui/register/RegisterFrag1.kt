/*
 * First registration step. The fragment hands the send-code text, the next button, the agreement
 * link and the agreement checkbox to listener objects, and it observes resultCheck and
 * resultCommit from Register1ViewModel with the view lifecycle. startCountDown and handleTimer are
 * public, which lets outside callbacks run the resend countdown and set the send-code text. The
 * timer is the only state: each start replaces it, and destroying the view cancels it.
 */
package com.zallerel.hdf.user.ui.register

import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.TextView
import cn.torlaro.module_arch.architecture.mvvm.BaseFragmentMVVM
import com.zallerel.hdf.user.R
import com.zallerel.hdf.user.viewmodel.Register1ViewModel
import register.callbacks.AgreementCheckedListener
import register.callbacks.LazyRegister1ViewModel
import register.callbacks.NavigateRegister2Observer
import register.callbacks.OpenAgreementClickListener
import register.callbacks.RegisterNextClickListener
import register.callbacks.RegisterSubmitClickListener
import register.callbacks.VerifyCodeCountDownTimer
import register.callbacks.VerifyCodeSentObserver

/**
 * 注册第一步：手机号 + 短信验证码（须勾选用户协议），校验通过后进入 registerFrag2
 */
class RegisterFrag1 : BaseFragmentMVVM() {

    /**
     * Created on first use through LazyRegister1ViewModel, at the latest when onViewCreated
     * observes its results.
     */
    val viewModel: Register1ViewModel by lazy(LazyRegister1ViewModel(this))

    private var timer: CountDownTimer? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.user_frag_register1, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<TextView>(R.id.viewTvGetVerifyCode).setOnClickListener(RegisterNextClickListener(this))
        view.findViewById<Button>(R.id.viewBtnNext).setOnClickListener(RegisterSubmitClickListener(this))
        view.findViewById<TextView>(R.id.viewTvProtocol).setOnClickListener(OpenAgreementClickListener)
        view.findViewById<CheckBox>(R.id.viewCheckBoxProtocol).setOnCheckedChangeListener(AgreementCheckedListener)
        viewModel.resultCheck.observe(viewLifecycleOwner, VerifyCodeSentObserver(this))
        viewModel.resultCommit.observe(viewLifecycleOwner, NavigateRegister2Observer(this))
    }

    fun startCountDown() {
        timer?.cancel()
        // Cancel first so that repeated sends never stack timers. A 61 * 1000 ms total with a 1000
        // ms interval ticks about once a second until 61 000 ms have passed.
        timer = VerifyCodeCountDownTimer(this, 61 * 1000L, 1000L).start()
    }

    fun handleTimer(text: String, enable: Boolean) {
        // Does nothing when the fragment has no view, so a late timer callback changes nothing.
        val view = view?.findViewById<TextView>(R.id.viewTvGetVerifyCode) ?: return
        view.text = text
        view.isEnabled = enable
    }

    override fun onDestroyView() {
        // Cancel and drop the timer so that it stops firing once the view is gone.
        timer?.cancel()
        timer = null
        super.onDestroyView()
    }
}
