/*
 * A dialog button handler that dismisses the dialog and then calls proceed on the held
 * PermissionsDispatcher request, so the guarded permission flow continues.
 */
package app.exam.listeners

import android.content.DialogInterface
import com.zallerel.hdf.exam.view.AudioRecordFragment
import permissions.dispatcher.PermissionRequest

class RecordProceedListener constructor(
    private val fragment: AudioRecordFragment,
    private val request: PermissionRequest
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        request.proceed()
    }
}
