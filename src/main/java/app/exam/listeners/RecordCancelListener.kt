/*
 * A dialog button handler that dismisses the dialog and then the audio record fragment. Nothing is
 * called on the held permission request.
 */
package app.exam.listeners

import android.content.DialogInterface
import com.zallerel.hdf.exam.view.AudioRecordFragment
import permissions.dispatcher.PermissionRequest

class RecordCancelListener constructor(
    private val fragment: AudioRecordFragment,
    private val request: PermissionRequest
) : DialogInterface.OnClickListener{
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        fragment.dismiss()
    }
}
