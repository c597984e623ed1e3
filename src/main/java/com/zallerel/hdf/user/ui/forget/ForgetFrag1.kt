/*
 * First step of password recovery. The fragment hands the send-code text and the next button to
 * listener objects that receive the fragment itself, and it observes the view model's resultCheck
 * with the view lifecycle. The companion functions take the fragment as an argument and can reach
 * its private countdown and viewModel, which gives code outside the class access to them. The
 * countdown disposable is the only mutable state: startCountdown replaces it and onDestroyView
 * disposes it.
 */
package com.zallerel.hdf.user.ui.forget

import account.forget.CountdownConsumer
import account.forget.CountdownMapper
import account.forget.ForgetViewModelProvider
import account.forget.ResetButtonRunnable
import account.forget.ResetSubmitClickListener
import account.forget.SendCodeClickListener
import account.forget.VerifyCodeObserver
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import cn.torlaro.module_arch.architecture.mvvm.BaseFragmentMVVM
import cn.torlaro.module_arch.architecture.mvvm.BaseViewModel
import cn.torlaro.module_arch.extend.toast
import com.zallerel.hdf.user.R
import com.zallerel.hdf.user.viewmodel.ForgetViewModel
import com.blankj.utilcode.util.RegexUtils
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

/**
 * 找回密码第一步：手机号 + 验证码，校验通过后进入 forgetFrag2 设置新密码
 */
class ForgetFrag1 : BaseFragmentMVVM() {

    companion object {
        /**
         * Returns without any change when the fragment has no view, for example when a late tick
         * arrives after onDestroyView.
         */
        fun setVerifyButtonText(fragment: ForgetFrag1, text: String, enable: Boolean) {
            val button = fragment.view?.findViewById<TextView>(R.id.viewTvGetVerifyCode) ?: return
            button.text = text
            button.isEnabled = enable
        }

        /**
         * Checks run in order and stop at the first failure, showing a toast. The phone must match
         * RegexUtils' exact mobile pattern, and then the code must have at least 6 characters, so
         * "12345" fails and "123456" passes. requireView throws when the view is gone, so call
         * this only while the view exists.
         */
        fun checkInput(fragment: ForgetFrag1): Boolean {
            val view = fragment.requireView()
            if (!RegexUtils.isMobileExact(view.findViewById<EditText>(R.id.viewEditPhone).text)) {
                fragment.context?.toast("请输入正确的手机号码")
                return false
            }
            if (view.findViewById<EditText>(R.id.viewEditVerifyCode).text.length < 6) {
                fragment.context?.toast("请输入6位验证码")
                return false
            }
            return true
        }

        /**
         * The first access builds the view model through the lazy delegate.
         */
        fun getViewModel(fragment: ForgetFrag1): ForgetViewModel = fragment.viewModel

        //60 秒倒计时，结束后恢复按钮
        fun startCountdown(fragment: ForgetFrag1) {
            // Dispose any running countdown first, so a second tap never leaves two streams
            // driving the same button.
            fragment.countdown?.dispose()
            // intervalRange(0, 61, 0, 1, SECONDS) emits 0, 1, …, 60: the first value at once, then
            // one each second, so 61 values over 60 seconds. After that it completes and runs
            // ResetButtonRunnable. Values are mapped off the main thread and reach
            // CountdownConsumer on it.
            fragment.countdown = Observable.intervalRange(0, 61, 0, 1, TimeUnit.SECONDS)
                .map(CountdownMapper)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnComplete(ResetButtonRunnable(fragment))
                .subscribe(CountdownConsumer(fragment))
        }

        fun <VM : BaseViewModel> createViewModel(fragment: ForgetFrag1, c: Class<VM>): VM = fragment.setViewModel(c)
    }

    /**
     * Current countdown subscription; it stays null until the first startCountdown.
     */
    private var countdown: Disposable? = null

    private val viewModel by lazy { ForgetViewModelProvider(this).invoke() }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.user_frag_forget1, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<TextView>(R.id.viewTvGetVerifyCode).setOnClickListener(SendCodeClickListener(this))
        view.findViewById<Button>(R.id.viewBtnNext).setOnClickListener(ResetSubmitClickListener(this))
        viewModel.resultCheck.observe(viewLifecycleOwner, VerifyCodeObserver(this))
    }

    override fun onDestroyView() {
        // Stop the countdown together with the view, so its callbacks stop once the layout is
        // destroyed.
        countdown?.dispose()
        super.onDestroyView()
    }
}
