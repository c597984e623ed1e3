/*
 * Pending calendar permission request for one mock paper: grant runs the activity's
 * needsPermission, cancel its permissionDenied, and proceed asks the system again with request
 * code 1.
 */
package exam.index.listener

import androidx.core.app.ActivityCompat
import com.zallerel.hdf.exam.entity.OnlineMockPaper
import com.zallerel.hdf.exam.ui_new.exam.ExamIndexAct
import java.lang.ref.WeakReference
import permissions.dispatcher.GrantableRequest

class ExamPermissionRequest(
    target: ExamIndexAct,
    private val item: OnlineMockPaper
) : GrantableRequest {

    /**
     * Held weakly; once the activity is collected, every callback does nothing.
     */
    private val targetRef = WeakReference(target)

    override fun grant() {
        targetRef.get()?.needsPermission(item)
    }

    override fun cancel() {
        targetRef.get()?.permissionDenied()
    }

    override fun proceed() {
        targetRef.get()?.run {
            ActivityCompat.requestPermissions(
                this,
                ExamPermissionHelper.getCalendarPermissions(),
                1
            )
        }
    }
}
