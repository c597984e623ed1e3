/*
 * Carries the rationale choice back to the fragment: proceed re-requests with code 0, cancel
 * reports denial.
 */
package app.exam.listeners

import com.zallerel.hdf.exam.view.AudioRecordFragment
import permissions.dispatcher.PermissionRequest
import java.lang.ref.WeakReference

class AudioRecordPermissionRequest(
        fragment: AudioRecordFragment
) : PermissionRequest {

    /**
     * Held weakly, so both calls silently do nothing once the fragment is gone.
     */
    private val target = WeakReference(fragment)

    override fun cancel() {
        val fragment = target.get() ?: return
        fragment.onPermissionDenied()
    }

    override fun proceed() {
        val fragment = target.get() ?: return
        fragment.requestPermissions(permissions, 0)
    }
}
