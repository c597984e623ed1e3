/*
 * Only six ImmersionBar calls exist here, while the real class offers many more, such as
 * transparentStatusBar and fitsSystemWindows.
 */
package app.immersion;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.Fragment;

/**
 * Stands in for the vendored copy of ImmersionBar (app.immersion.ImmersionBar): hands every call on to the served
 * com.gyf.immersionbar.ImmersionBar 3.2.2.
 */
public final class ImmersionBar {
    private final Activity activity;
    private final Fragment fragment;
    private com.gyf.immersionbar.ImmersionBar bar;

    private ImmersionBar(Activity activity, Fragment fragment) {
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

    public static ImmersionBar with(Activity activity) {
        return new ImmersionBar(activity, null);
    }

    public static ImmersionBar with(Fragment fragment) {
        return new ImmersionBar(null, fragment);
    }

    public ImmersionBar statusBarColor(int colorRes) {
        bar().statusBarColor(colorRes);
        return this;
    }

    public ImmersionBar statusBarDarkFont(boolean isDarkFont) {
        bar().statusBarDarkFont(isDarkFont);
        return this;
    }

    public ImmersionBar navigationBarDarkFont(boolean isDarkFont) {
        bar().navigationBarDarkIcon(isDarkFont);
        return this;
    }

    public ImmersionBar titleBar(View view) {
        bar().titleBar(view);
        return this;
    }

    public ImmersionBar keyboardEnable(boolean enable) {
        bar().keyboardEnable(enable);
        return this;
    }

    public void init() {
        bar().init();
    }

    /** A fragment's bar is released here; an activity's bar is released by ImmersionBar itself when it is destroyed. */
    public void destroy() {
        if (fragment != null) {
            com.gyf.immersionbar.ImmersionBar.destroy(fragment);
        }
    }
}
