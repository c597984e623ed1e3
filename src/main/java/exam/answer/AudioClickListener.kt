/*
 * Click listener that toggles the fragment's audio playback and ignores the clicked view.
 */
package exam.answer

import android.view.View
import com.zallerel.hdf.exam.ui.answer.AudioAnswerFragment

/**
 * 播放/暂停
 */
class AudioClickListener(private val fragment: AudioAnswerFragment) : View.OnClickListener {

    override fun onClick(v: View?) {
        fragment.togglePlay()
    }

}
