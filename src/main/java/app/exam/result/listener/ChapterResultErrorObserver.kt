/*
 * Passes each error string emitted by the observed LiveData straight to the chapter result
 * activity's showErrorMessage.
 */
package app.exam.result.listener

import androidx.lifecycle.Observer
import com.zallerel.hdf.exam.ui_new.result.ChapterResultAct

class ChapterResultErrorObserver(private val activity: ChapterResultAct): Observer<String> {

    override fun onChanged(msg: String) = activity.showErrorMessage(msg)
}
