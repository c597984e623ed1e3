package com.zallerel.module_public.utils

import android.app.Activity
import android.content.res.Configuration
import android.view.View

import androidx.fragment.app.Fragment

import com.immersion.bar.BarStyler

import com.zallerel.module_public.R

fun Activity.releaseStatusBarColor() {
    BarStyler.ofActivity(this).release()
}

fun Activity.setStatusBarColor(title: View? = null) {
    val immersionBar = BarStyler.ofActivity(this)
    immersionBar.statusBarColor(R.color.colorPrimaryDark)
    // Dark bar icons unless the app runs in night mode
    immersionBar.statusBarDarkFont(
        resources.configuration.uiMode
                and Configuration.UI_MODE_NIGHT_MASK != Configuration.UI_MODE_NIGHT_YES
    )
    // Navigation icons follow the same night-mode rule as the status bar.
    immersionBar.navigationBarDarkIcon(
        resources.configuration.uiMode
                and Configuration.UI_MODE_NIGHT_MASK != Configuration.UI_MODE_NIGHT_YES
    )
    // Padding is applied to the title view only when one is passed.
    title?.let {
        immersionBar.titleBar(title)
    }
    // Nothing takes effect until commit, so every setting must come before it.
    immersionBar.commit()
}


fun Fragment.releaseStatusBarColor() {
    BarStyler.ofFragment(this).release()
}

fun Fragment.setStatusBarColor(title: View? = null) {
    val immersionBar = BarStyler.ofFragment(this)
    immersionBar.statusBarColor(R.color.colorPrimaryDark)
    // Throws if the fragment is not attached, since context is forced non-null.
    immersionBar.statusBarDarkFont(context!!.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK != Configuration.UI_MODE_NIGHT_YES)
    immersionBar.navigationBarDarkIcon(context!!.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK != Configuration.UI_MODE_NIGHT_YES)
    title?.let {
        immersionBar.titleBar(title)
    }
    immersionBar.commit()
}
