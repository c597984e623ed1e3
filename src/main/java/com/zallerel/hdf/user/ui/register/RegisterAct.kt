/*
 * Registration screen that inflates its layout, lets ImmersionBar place the toolbar below the
 * status bar without fitting system windows, and installs that toolbar through setToolbar.
 */
package com.zallerel.hdf.user.ui.register

import android.os.Bundle
import com.gyf.immersionbar.ImmersionBar
import cn.torlaro.module_arch.architecture.mvvm.BaseActivityMVVM
import com.zallerel.hdf.user.R
import kotlinx.android.synthetic.main.user_act_register.*

class RegisterAct: BaseActivityMVVM() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.user_act_register)
        ImmersionBar.with(this)
            .titleBar(toolbar)
            .fitsSystemWindows(false)
            .init()
        setToolbar(toolbar)
    }
}
