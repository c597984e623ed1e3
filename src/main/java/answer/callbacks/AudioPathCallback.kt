/*
 * Stores a recorded audio file path on the fragment's current answer, publishes that answer
 * through answerChange and notifyAnswerChange, then refreshes analysis visibility.
 */
package answer.callbacks

import com.zallerel.hdf.exam.ui_new.answer.AudioAnswerFragment

/**
 * desc   : 音频结果回调
 */
class AudioPathCallback(
    private val fragment: AudioAnswerFragment,
): Function1<String, Unit> {
    override fun invoke(p1: String) {
        fragment.questionAnswer.audioFilePath = p1
        fragment.answerChange.postValue(fragment.questionAnswer)
        fragment.notifyAnswerChange(fragment.questionAnswer)
        fragment.updateAnalysisVisibility()
    }
}
