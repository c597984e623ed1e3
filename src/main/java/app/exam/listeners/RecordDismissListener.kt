/*
 * A dialog button handler that dismisses the dialog first and then the audio record fragment.
 */
package app.exam.listeners

import android.content.DialogInterface
import com.zallerel.hdf.exam.view.AudioRecordFragment

class RecordDismissListener constructor(private val fragment: AudioRecordFragment) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        fragment.dismiss()
    }
}
