/*
 * Change-password screen reached through the /user/update_password route. checkData() checks the
 * old, new and confirmation fields in that order and shows a toast for the first problem it finds.
 * The commit click and the view model's resultData are handled by listener classes that receive
 * this activity. The status bar colour is set in onCreate and released in onDestroy, so the two
 * calls stay paired.
 */
package com.zallerel.hdf.user.ui.update_passwrd

import android.os.Bundle
import updatepassword.callbacks.PasswordChangedObserver
import updatepassword.callbacks.UpdatePasswordClickListener
import updatepassword.callbacks.UpdatePasswordViewModelLazy
import cn.torlaro.module_arch.architecture.mvvm.BaseActivityMVVM
import cn.torlaro.module_arch.extend.toast
import com.alibaba.android.arouter.facade.annotation.Route
import com.zallerel.hdf.user.R
import com.zallerel.hdf.user.viewmodel.UpdatePasswordViewModel
import com.zallerel.module_public.utils.releaseStatusBarColor
import com.zallerel.module_public.utils.setStatusBarColor
import kotlinx.android.synthetic.main.user_act_update_password.*

@Route(path = "/user/update_password")
class UpdatePasswordAct : BaseActivityMVVM() {

    val viewModel: UpdatePasswordViewModel by lazy(UpdatePasswordViewModelLazy(this))

    fun checkData(): Boolean {
        // Each field needs at least 6 characters, and the first field that fails ends the check
        // with its own message.
        if (viewOldPassword.text.isEmpty() || viewOldPassword.text.length < 6) {
            toast(getString(R.string.enter_old_password))
            return false
        }
        if (viewNewPassword.text.isEmpty() || viewNewPassword.text.length < 6) {
            toast(getString(R.string.enter_new_password))
            return false
        }
        if (viewNewConfirmPassword.text.isEmpty() || viewNewConfirmPassword.text.length < 6) {
            toast(getString(R.string.enter_new_varify_password))
            return false
        }
        // New and confirmation passwords are compared as strings only after all length checks
        // pass; for example, "abcdef" and "abcdeg" fail here.
        if (viewNewPassword.text.toString() != viewNewConfirmPassword.text.toString()) {
            toast(getString(R.string.oldPasswodAndNewPassword))
            return false
        }
        return true
    }

    fun initListener() {
        viewCommitButton.setOnClickListener(UpdatePasswordClickListener(this))

        viewModel.resultData.observe(this, PasswordChangedObserver<Boolean>(this))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.user_act_update_password)
        setToolbar(toolbar)
        setStatusBarColor(this, toolbar)
        initListener()
    }

    override fun onDestroy() {
        super.onDestroy()
        // This undoes the setStatusBarColor call from onCreate when the screen is destroyed.
        releaseStatusBarColor(this)
    }
}
