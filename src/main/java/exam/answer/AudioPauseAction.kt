/*
 * Callback that calls the fragment's onPause directly.
 */
package exam.answer

import com.zallerel.hdf.exam.ui.answer.AudioAnswerFragment

/**
 * 触发 Fragment 的 onPause
 */
class AudioPauseAction(private val fragment: AudioAnswerFragment) : () -> Unit {

    override fun invoke() {
        fragment.onPause()
    }

}
