/*
 * Second password reset step: it takes the phone and verify code from the fragment arguments and
 * submits the new password entered in two fields to its view model. The commit button's listener
 * and the observer of resultGetVerify both receive this fragment. The companion lets that outside
 * code call the private forgetPassword and setViewModel.
 */
package com.zallerel.hdf.user.ui.forget

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import account.forget.BackClickListener
import account.forget.ForgetFrag2ViewModelProvider
import account.forget.PasswordChangedObserver
import cn.torlaro.module_arch.architecture.mvvm.BaseFragmentMVVM
import cn.torlaro.module_arch.architecture.mvvm.BaseViewModel
import cn.torlaro.module_arch.extend.toast
import com.zallerel.hdf.user.R
import com.gyf.immersionbar.ImmersionBar

class ForgetFrag2 : BaseFragmentMVVM() {

    companion object {
        /**
         * Gives code outside the fragment a way to run the private forgetPassword.
         */
        fun callForgetPassword(fragment: ForgetFrag2) = fragment.forgetPassword()

        /**
         * Lets code holding only the fragment get a view model of class c through setViewModel.
         */
        fun <VM : BaseViewModel> createViewModel(fragment: ForgetFrag2, c: Class<VM>): VM = fragment.setViewModel(c)
    }


    //手机号
    private var phone: String? = null

    //验证码
    private var verifyCode: String? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ImmersionBar.with(this).apply {
            statusBarDarkFont(true)
            init()
        }

        // With no arguments both values stay null and are sent as empty strings.
        arguments?.apply {
            phone = getString("phone")
            verifyCode = getString("verifyCode")
        }

        view.findViewById<Button>(R.id.viewBtnForgetCommit).setOnClickListener(BackClickListener(this))
        viewModel.resultGetVerify.observe(this, PasswordChangedObserver(this))
    }


    private fun forgetPassword() {
        val password =
            requireView().findViewById<EditText>(R.id.viewEditPassword).text.toString()
        val confirmPassword =
            requireView().findViewById<EditText>(R.id.viewEditConfirmPassword).text.toString()
        // Submission stops only when a field is empty, showing a toast that asks for the password.
        if (password.isEmpty() || confirmPassword.isEmpty()) {
            context?.toast("请输入密码")
            return
        }

        // The confirmation is passed before the password in this call.
        viewModel.setNewPassword(phone ?: "", confirmPassword, password, verifyCode ?: "")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.user_frag_forget2, container, false)
    }

    /**
     * Resolved lazily, on first use in onViewCreated.
     */
    private val viewModelDelegate by lazy { ForgetFrag2ViewModelProvider(this).invoke() }
    private val viewModel get() = viewModelDelegate
}
