/*
 * Forwards each error message emitted by the observed LiveData to the fragment's showErrorMessage.
 */
package app.exam.chapter

import androidx.lifecycle.Observer
import com.zallerel.hdf.exam.ui_new.list.ExamChapterListFrag

class ErrorMessageObserver(private val fragment: ExamChapterListFrag) : Observer<String> {
    override fun onChanged(t: String) {
        fragment.showErrorMessage(t)
    }
}
