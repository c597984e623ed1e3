package answer.callbacks

import com.zallerel.hdf.exam.ui_new.answer.AudioAnswerFragment

/**
 * desc   : 音频结果回调
 */
class AudioPathCallback(
    private val fragment: AudioAnswerFragment,
): Function1<String, Unit> {
    /**
     * Stores the recorded path, then posts and notifies the changed answer before refreshing the
     * analysis.
     */
    override fun invoke(p1: String) {
        fragment.getQuestionAnswer().audioFilePath = p1
        fragment.getAnswerChange().postValue(fragment.getQuestionAnswer())
        fragment.notifyAnswerChange(fragment.getQuestionAnswer())
        fragment.refreshAnalysis()
    }
}
