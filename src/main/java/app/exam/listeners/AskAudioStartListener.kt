/*
 * Starts recording on the layout when clicked. Any exception is caught and printed, so a failed
 * start does not crash the click handler.
 */
package app.exam.listeners

import android.view.View
import com.zallerel.hdf.exam.view.AskAudioLayout

class AskAudioStartListener constructor(private val layout: AskAudioLayout) : View.OnClickListener {
    override fun onClick(v: View?) {
        try {
            layout.startRecording()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
