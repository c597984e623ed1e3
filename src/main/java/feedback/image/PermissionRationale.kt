package feedback.image

import androidx.core.app.ActivityCompat
import com.zallerel.hdf.me.ui.feedback.FeedbackAct
import permissions.dispatcher.PermissionRequest
import java.lang.ref.WeakReference

/**
 * Request handed to the rationale: proceeds with or cancels the storage permission request
 */
internal class PermissionRationale(target: FeedbackAct) : PermissionRequest {
    /**
     * Weak so a pending rationale does not keep a destroyed activity alive; calls then become
     * no-ops.
     */
    private val target = WeakReference(target)

    override fun cancel() {
        target.get()?.permissionDenied()
    }

    override fun proceed() {
        target.get()?.let {
            // Uses code 0 so onRequestPermissionsResult handles the outcome.
            ActivityCompat.requestPermissions(
                    it,
                    PERMISSIONS,
                    0)
        }
    }

}
