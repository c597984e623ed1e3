/*
 * Lets a rationale dialog resume or cancel MainFrag's storage request. The fragment is held
 * through a weak reference, so both calls do nothing once it is gone. proceed reuses request code
 * 1.
 */
package app.me.profile

import com.zallerel.hdf.me.ui.main.MainFrag
import permissions.dispatcher.PermissionRequest
import java.lang.ref.WeakReference

/**
 * MainFrag 的照片选择权限请求
 */
@Suppress("DEPRECATION")
class LegacyPhotoPermissionRequest(target: MainFrag) : PermissionRequest {
    private val weakTarget = WeakReference(target)

    override fun cancel() {
        val t = weakTarget.get() ?: return
        t.permissionDenied()
    }

    override fun proceed() {
        val t = weakTarget.get() ?: return
        t.requestPermissions(getImagePermissionsLegacy(), 1)
    }
}
