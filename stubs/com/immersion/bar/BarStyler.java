package com.immersion.bar;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.gyf.immersionbar.ImmersionBar;

/**
 * Stands in for ImmersionBar under the renamed class com.immersion.bar.BarStyler: hands every call on to the served
 * com.gyf.immersionbar.ImmersionBar 3.2.2.
 */
public final class BarStyler {
    private final Activity activity;
    private final Fragment fragment;
    private ImmersionBar bar;

    private BarStyler(Activity activity, Fragment fragment) {
        this.activity = activity;
        this.fragment = fragment;
    }

    /** The served bar, made on first use, so that a release in onDestroy makes none. */
    private ImmersionBar bar() {
        if (bar == null) {
            bar = fragment != null ? ImmersionBar.with(fragment) : ImmersionBar.with(activity);
        }
        return bar;
    }

    public static BarStyler ofActivity(Activity activity) {
        return new BarStyler(activity, null);
    }

    public static BarStyler ofFragment(Fragment fragment) {
        return new BarStyler(null, fragment);
    }

    public BarStyler statusBarColor(int colorRes) {
        bar().statusBarColor(colorRes);
        return this;
    }

    public BarStyler statusBarDarkFont(boolean isDarkFont) {
        bar().statusBarDarkFont(isDarkFont);
        return this;
    }

    public BarStyler navigationBarDarkIcon(boolean isDarkIcon) {
        bar().navigationBarDarkIcon(isDarkIcon);
        return this;
    }

    public BarStyler titleBar(View view) {
        bar().titleBar(view);
        return this;
    }

    /** init() */
    public void commit() {
        bar().init();
    }

    /** A fragment's bar is released here; an activity's bar is released by ImmersionBar itself when it is destroyed. */
    public void release() {
        if (fragment != null) {
            ImmersionBar.destroy(fragment);
        }
    }
}
