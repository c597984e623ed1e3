/*
 * Each override only logs the route's path: at debug level when a route is found or arrives, and
 * at warning level when it is lost or interrupted; a null postcard logs the text null. A subclass
 * that overrides a step without calling super drops that log line.
 */
package cn.torlaro.module_arch.router

import android.util.Log

import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.callback.NavigationCallback

/**
 * The default navigation callback: logs where a route went; subclasses react to the steps they
 * need.
 */
open class NavigationCallBack : NavigationCallback {

    override fun onFound(postcard: Postcard?) {
        Log.d(TAG, "found ${postcard?.path}")
    }

    override fun onLost(postcard: Postcard?) {
        Log.w(TAG, "lost ${postcard?.path}")
    }

    override fun onArrival(postcard: Postcard?) {
        Log.d(TAG, "arrived ${postcard?.path}")
    }

    override fun onInterrupt(postcard: Postcard?) {
        Log.w(TAG, "interrupted ${postcard?.path}")
    }

    companion object {
        private const val TAG = "NavigationCallBack"
    }
}
