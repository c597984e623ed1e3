/*
 * Closes the audio-record fragment when the view this listener is attached to is clicked.
 */
package app.exam.listeners

import android.view.View
import com.zallerel.hdf.exam.view.AudioRecordFragment

class AudioRecordDismissListener(
        private val fragment: AudioRecordFragment
) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.dismiss()
    }
}
