/*
 * Only a handful of ImmersionBar's calls exist here, while the real class has many more, such as
 * transparentStatusBar and fitsSystemWindows.
 */
package app.immersion;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.Fragment;

/**
 * Stands in for ImmersionBar under its obfuscated name app.immersion.i (also d.m.a.i_2, which extends it):
 * hands every call on to the served com.gyf.immersionbar.ImmersionBar 3.2.2.
 */
public class i {
    private final Activity activity;
    private final Fragment fragment;
    private com.gyf.immersionbar.ImmersionBar bar;

    protected i(Activity activity, Fragment fragment) {
        this.activity = activity;
        this.fragment = fragment;
    }

    /** The served bar, made on first use, so that a release in onDestroy makes none. */
    private com.gyf.immersionbar.ImmersionBar bar() {
        if (bar == null) {
            bar = fragment != null ? com.gyf.immersionbar.ImmersionBar.with(fragment)
                    : com.gyf.immersionbar.ImmersionBar.with(activity);
        }
        return bar;
    }

    /** with(activity) */
    public static i d(Activity activity) {
        return new i(activity, null);
    }

    /** with(fragment) */
    public static i a(Fragment fragment) {
        return new i(null, fragment);
    }

    /** getStatusBarHeight(activity) */
    public static int c(Activity activity) {
        return com.gyf.immersionbar.ImmersionBar.getStatusBarHeight(activity);
    }

    /** statusBarColor(colorRes) */
    public i c(int colorRes) {
        bar().statusBarColor(colorRes);
        return this;
    }

    /** navigationBarDarkIcon */
    public i c(boolean isDarkIcon) {
        bar().navigationBarDarkIcon(isDarkIcon);
        return this;
    }

    /** statusBarDarkFont */
    public i d(boolean isDarkFont) {
        bar().statusBarDarkFont(isDarkFont);
        return this;
    }

    /** titleBar(view) */
    public i b(View view) {
        bar().titleBar(view);
        return this;
    }

    /** keyboardEnable */
    public i b(boolean enable) {
        bar().keyboardEnable(enable);
        return this;
    }

    /** init() */
    public void p() {
        bar().init();
    }

    /** destroy(): a fragment's bar is released here; an activity's bar is released by ImmersionBar on destroy. */
    public void c() {
        if (fragment != null) {
            com.gyf.immersionbar.ImmersionBar.destroy(fragment);
        }
    }
}
