/*
 * Copies the playback progress reported to this e_2 implementation onto the audio view's progress
 * bar, animating the change where the platform allows it.
 */
package app.exam.listeners

import android.os.Build
import android.widget.ProgressBar
import com.zallerel.hdf.exam.R
import com.zallerel.hdf.exam.view.AudioPlayerView
import d.v.a.c.e_2

class AudioProgressListener constructor(private val view: AudioPlayerView) : e_2 {
    override fun a(progress: Int, secProgress: Int, currentPosition: Int, duration: Int) {
        view.findViewById<ProgressBar>(R.id.viewAudioProgress)
            .secondaryProgress = secProgress
        // setProgress(int, boolean) exists only from API 24 (N), so older devices set the value
        // directly with no animation.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            view.findViewById<ProgressBar>(R.id.viewAudioProgress)
                .setProgress(progress + 1, true)
        }else{
            view.findViewById<ProgressBar>(R.id.viewAudioProgress)
                .progress = progress + 1
        }
    }
}
