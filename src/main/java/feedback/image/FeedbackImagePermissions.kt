package feedback.image

import android.Manifest
import android.content.Context
import androidx.core.app.ActivityCompat
import com.zallerel.hdf.me.ui.feedback.FeedbackAct
import permissions.dispatcher.PermissionUtils

/**
 * Runtime permissions needed to read and save feedback images
 */
internal val PERMISSIONS = arrayOf(
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE
)

/**
 * Checks permission state, requesting it if needed
 */
internal fun FeedbackAct.selectImageWithPermissionCheck() {
    // Context overload: permissions already granted
    if (PermissionUtils.hasSelfPermissions(this, *PERMISSIONS)) {
        // Both storage permissions granted, so the picker opens at once.
        selectImage()
    // Activity overload: a rationale should be shown first
    } else if (PermissionUtils.shouldShowRequestPermissionRationale(this, *PERMISSIONS)) {
        // Only this branch shows a rationale; its handler can later proceed or cancel.
        showRationale(PermissionRationale(this))
    } else {
        // Request code 0 must match the only code handled in onRequestPermissionsResult.
        ActivityCompat.requestPermissions(this, PERMISSIONS, 0)
    }
}

/**
 * Handles the permission result: opens the image picker via `selectImage()` when granted,
 * otherwise reports the denial.
 * @param requestCode only request code 0 is handled
 * @param grantResults the grant results to verify
 */
internal fun FeedbackAct.onRequestPermissionsResult(requestCode: Int, grantResults: IntArray) {
    // Results for any other request code are ignored.
    if (requestCode == 0) {
        if (PermissionUtils.verifyPermissions(*grantResults)) {
            selectImage()
        } else if (!PermissionUtils.shouldShowRequestPermissionRationale(this, *PERMISSIONS)) {
            neverAskAgain()
        } else {
            permissionDenied()
        }
    }
}
