/*
 * Runs the calendar read/write permission flow for the exam index activity. Without both
 * permissions, requestCalendarPermission stores an ExamPermissionRequest in pendingCallback, then
 * either shows a rationale or asks the system. The activity's permission result must be passed to
 * handleCalendarPermissionResult, which grants, reports denial or never-ask, and clears the stored
 * request.
 */
package exam.index.listener

import android.Manifest
import androidx.core.app.ActivityCompat
import com.zallerel.hdf.exam.entity.OnlineMockPaper
import com.zallerel.hdf.exam.ui_new.exam.ExamIndexAct
import permissions.dispatcher.GrantableRequest
import permissions.dispatcher.PermissionUtils

object ExamPermissionHelper {

    private val CALENDAR_PERMISSIONS = arrayOf(
        Manifest.permission.READ_CALENDAR,
        Manifest.permission.WRITE_CALENDAR
    )

    // Request kept until the permission result arrives
    var pendingCallback: GrantableRequest? = null

    fun getCalendarPermissions(): Array<String> = CALENDAR_PERMISSIONS

    fun requestCalendarPermission(activity: ExamIndexAct, item: OnlineMockPaper) {

        if (PermissionUtils.hasSelfPermissions(activity, *CALENDAR_PERMISSIONS)) {
            activity.needsPermission(item)
            return
        }

        // See if we should show a Rationale
        pendingCallback = ExamPermissionRequest(activity, item)
        // pendingCallback is set before branching so either the rationale's proceed or the system
        // result can later grant it.
        if (PermissionUtils.shouldShowRequestPermissionRationale(activity, *CALENDAR_PERMISSIONS)) {
            pendingCallback?.run {
                activity.showRationale(this)
            }
        } else {
            // Request code 1 must match the code handled below and the one used by
            // ExamPermissionRequest.proceed.
            ActivityCompat.requestPermissions(activity, CALENDAR_PERMISSIONS, 1)
        }
    }

    // checks whether the calendar permission request was granted or denied
    fun handleCalendarPermissionResult(
        activity: ExamIndexAct,
        requestCode: Int,
        grantResults: IntArray
    ) {
        // to check for directed request code
        when (requestCode) {
            1 -> {
                if (PermissionUtils.verifyPermissions(*grantResults)) {
                    pendingCallback?.grant()
                } else {
                    // A refusal with no rationale left to show is treated as never-ask.
                    if (PermissionUtils.shouldShowRequestPermissionRationale(activity, *CALENDAR_PERMISSIONS)) {
                        activity.permissionDenied()
                    } else {
                        activity.neverAsk()
                    }
                }
                pendingCallback = null
            }
            else -> {
            }
        }
    }
}
