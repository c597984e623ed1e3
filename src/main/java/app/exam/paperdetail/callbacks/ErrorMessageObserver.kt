/*
 * Passes each error message emitted by the observed LiveData straight to the paper detail screen.
 */
package app.exam.paperdetail.callbacks

import androidx.lifecycle.Observer

import com.zallerel.hdf.exam.ui_new.paper.detail.ExamPaperDetailAct

class ErrorMessageObserver(private val activity: ExamPaperDetailAct) : Observer<String> {

    override fun onChanged(t: String) {
        activity.showErrorMessage(t)
    }

}
