/*
 * Forwards a Fragment's lifecycle events to its SimpleImmersionOwner. It calls lazyLoadData only
 * once the fragment has been created, has its user-visible hint set and has immersion enabled, and
 * it destroys the ImmersionBar at the end. onCreate has to run first, because until it sets
 * created no event reaches the owner.
 */
package app.immersion;

import android.content.res.Configuration;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * <p>沉浸式由这里进行分发
 */
public class ImmersionDelegate {
    public Fragment fragment;

    /**
     * 懒加载的委托代理
     */
    public SimpleImmersionOwner owner;

    public boolean created;

    /**
     * The owner is the fragment itself, so a fragment that does not implement SimpleImmersionOwner
     * is rejected at construction.
     */
    public ImmersionDelegate(Fragment fragment) {
        this.fragment = fragment;
        if (fragment instanceof SimpleImmersionOwner) {
            owner = (SimpleImmersionOwner) fragment;
        } else {
            throw new IllegalArgumentException("Fragment请实现SimpleImmersionOwner接口");
        }
    }

    /**
     * 初始化沉浸式
     */
    public void onCreate(@Nullable Bundle savedInstanceState) {
        created = true;
        dispatchVisibility();
    }

    /**
     * 重新检查可见性并分发
     */
    public void onHiddenChanged(boolean hidden) {
        dispatchVisibility();
    }

    /**
     * Runs on create, on hidden change and on configuration change, so lazyLoadData can be called
     * more than once. The check reads the visible hint, not the hidden flag.
     */
    public final void dispatchVisibility() {
        if (fragment != null && created && fragment.getUserVisibleHint() && owner.isImmersionEnabled()) {
            owner.lazyLoadData();
        }
    }

    /**
     * 销毁沉浸式
     */
    public void onDestroy() {
        // The bar is destroyed only while the fragment is attached to an activity. Both fields are
        // cleared afterwards, so later calls do nothing.
        if (fragment != null && fragment.getActivity() != null && owner.isImmersionEnabled()) {
            ImmersionBar.with(fragment).destroy();
        }
        fragment = null;
        owner = null;
    }

    public void onConfigurationChanged(Configuration newConfig) {       // 屏幕旋转等导致的配置变化，可以在这里调用
        dispatchVisibility();
    }

    /**
     * 以参数的反值设置Fragment的可见提示
     */
    public void setUserVisible(boolean userVisible) {
        if (fragment != null) {
            // For example, setUserVisible(true) sets the hint to false.
            fragment.setUserVisibleHint(!userVisible);
        }
    }
}
