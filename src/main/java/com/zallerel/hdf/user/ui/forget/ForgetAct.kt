package com.zallerel.hdf.user.ui.forget

import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import cn.torlaro.module_arch.architecture.mvvm.BaseActivityMVVM
import com.zallerel.hdf.user.R
import app.immersion.i_2

class ForgetAct : BaseActivityMVVM() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.user_act_forget)
        setToolbar(findViewById(R.id.toolbar))
        // Runs after setContentView, so the toolbar lookup finds the inflated view.
        i_2.d(this).apply {
            d(true)
            b(findViewById<Toolbar>(R.id.toolbar))
            p()
        }
    }
}
