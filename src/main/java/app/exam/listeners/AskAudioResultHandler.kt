/*
 * Takes the audio answer text, stores it on the layout and hides the record/play panel before
 * notifying the layout's optional listeners.
 */
package app.exam.listeners

import com.zallerel.hdf.exam.view.AskAudioLayout

class AskAudioResultHandler constructor(private val layout: AskAudioLayout) : (String) -> Unit {
    override fun invoke(text: String) {
        layout.setAudioAnswer(text)
        layout.hideRecordPlayLayout()
        // Both listeners run after the layout is updated, so they see the stored answer; either
        // may be null and is then skipped.
        layout.callBack?.invoke(text)
        layout.showAfterClick?.onResult(text)
    }

}
