package base.statusbar.styler;

import android.app.Activity;
import android.view.View;

import com.gyf.immersionbar.ImmersionBar;

/**
 * Stands in for ImmersionBar under the renamed class base.statusbar.styler.StatusBarStyler: hands every call on to
 * the served com.gyf.immersionbar.ImmersionBar 3.2.2.
 */
public final class StatusBarStyler {
    private final ImmersionBar bar;

    private StatusBarStyler(ImmersionBar bar) {
        this.bar = bar;
    }

    public static StatusBarStyler forActivity(Activity activity) {
        return new StatusBarStyler(ImmersionBar.with(activity));
    }

    public StatusBarStyler titleBar(View view) {
        bar.titleBar(view);
        return this;
    }

    public StatusBarStyler fitsSystemWindows(boolean fits) {
        bar.fitsSystemWindows(fits);
        return this;
    }

    /** statusBarDarkFont */
    public StatusBarStyler darkStatusBarFont(boolean isDarkFont) {
        bar.statusBarDarkFont(isDarkFont);
        return this;
    }

    /** init() */
    public void commit() {
        bar.init();
    }
}
