/*
 * Pauses audio by calling the host fragment's own onPause directly, outside normal lifecycle
 * dispatch.
 */
package answer.callbacks

import com.zallerel.hdf.exam.ui_new.answer.AudioAnswerFragment

/**
 * desc   : 暂停音频
 */
class AudioPauseCallback(
    private val fragment: AudioAnswerFragment,
): Function0<Unit> {
    override fun invoke() {
        pauseAudio()
    }

    private fun pauseAudio(){
        fragment.onPause()
    }
}
