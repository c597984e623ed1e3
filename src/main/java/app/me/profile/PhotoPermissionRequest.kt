/*
 * Rationale-dialog hook for MainFragNew's storage request: proceed asks again with request code 2,
 * and cancel reports a denial. Both calls are skipped once the weakly held fragment has been
 * collected.
 */
package app.me.profile

import com.zallerel.hdf.me.ui.main.MainFragNew
import permissions.dispatcher.PermissionRequest
import java.lang.ref.WeakReference

/**
 * 照片选择权限请求
 */
@Suppress("DEPRECATION")
class PhotoPermissionRequest(target: MainFragNew) : PermissionRequest {
    private val weakTarget = WeakReference(target)

    override fun cancel() {
        val t = weakTarget.get() ?: return
        t.onPermissionDenied()
    }

    override fun proceed() {
        val t = weakTarget.get() ?: return
        t.requestPermissions(getImagePermissions(), 2)
    }
}
