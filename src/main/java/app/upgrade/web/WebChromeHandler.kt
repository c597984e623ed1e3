/*
 * Chrome client for the in-app browser that handles full-screen custom views, the loading bar and
 * the page title. Showing a custom view adds it to overlayLayout, flips the orientation and stores
 * the view and its callback on the activity. Hiding reverses those steps from the stored values,
 * so it depends on an earlier show.
 */
package app.upgrade.web

import android.os.Build
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import com.zallerel.hdf.R
import com.zallerel.hdf.ui.web.WebActivity
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient
import com.tencent.smtt.sdk.WebChromeClient
import com.tencent.smtt.sdk.WebView

class WebChromeHandler(private val activity: WebActivity) : WebChromeClient() {

    override fun onHideCustomView() {
        activity.toggleOrientation()
        activity.findViewById<FrameLayout>(R.id.overlayLayout).removeView(activity.mCustomView)
        activity.findViewById<FrameLayout>(R.id.overlayLayout).visibility = View.GONE
        // Tells the web content that the custom view is gone, using the callback saved by
        // onShowCustomView.
        activity.customCallback.onCustomViewHidden()
    }

    override fun onShowCustomView(p0: View, p1: IX5WebChromeClient.CustomViewCallback) {
        activity.toggleOrientation()
        activity.findViewById<FrameLayout>(R.id.overlayLayout).addView(p0)
        activity.findViewById<FrameLayout>(R.id.overlayLayout).visibility = View.VISIBLE
        activity.mCustomView = p0
        activity.customCallback = p1
    }

    override fun onProgressChanged(p0: WebView, p1: Int) {
        // Values below 100 show the bar and advance it, animated on Android N and later, where
        // setProgress(int, boolean) exists.
        if (p1 < 100) {
            activity.findViewById<ProgressBar>(R.id.viewProgress).apply {
                if (this.visibility != View.VISIBLE) {
                    this.visibility = View.VISIBLE
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    this.setProgress(p1,true)
                } else {
                    this.progress = p1
                }
            }
        } else {
            // At 100 the bar is hidden and reset to 0 only if it was visible, so repeated reports
            // of 100 change nothing.
            activity.findViewById<ProgressBar>(R.id.viewProgress).apply {
                if (this.visibility == View.VISIBLE) {
                    this.visibility = View.GONE
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        this.setProgress(0,true)
                    } else {
                        this.progress = 0
                    }
                }
            }
        }
    }

    override fun onReceivedTitle(p0: WebView?, p1: String?) {
        super.onReceivedTitle(p0, p1)
        // With no action bar, the ?. call skips the title update.
        activity.supportActionBar?.title = p1
    }
}
