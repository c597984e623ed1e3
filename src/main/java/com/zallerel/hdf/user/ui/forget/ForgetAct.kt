/*
 * Hosts the password reset screen: it sets the toolbar, and ImmersionBar switches the status bar
 * to dark text and uses the toolbar as its title bar.
 */
package com.zallerel.hdf.user.ui.forget

import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import cn.torlaro.module_arch.architecture.mvvm.BaseActivityMVVM
import com.zallerel.hdf.user.R
import com.gyf.immersionbar.ImmersionBar

class ForgetAct : BaseActivityMVVM() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.user_act_forget)
        setToolbar(findViewById(R.id.toolbar))
        ImmersionBar.with(this).apply {
            statusBarDarkFont(true)
            titleBar(findViewById<Toolbar>(R.id.toolbar))
            init()
        }
    }
}
