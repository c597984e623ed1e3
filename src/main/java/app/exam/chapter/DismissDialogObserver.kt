/*
 * Observes a sheet id: null or empty ids are ignored; otherwise the fragment's dialog is dismissed
 * before answering starts for that id.
 */
package app.exam.chapter

import androidx.lifecycle.Observer
import com.zallerel.hdf.exam.ui_new.list.ExamChapterListFrag

class DismissDialogObserver(private val fragment: ExamChapterListFrag) : Observer<String> {
        override fun onChanged(id: String?) {
            if (id.isNullOrEmpty()) {
                return
            }
            fragment.dismissDialog()
            ///答题
            fragment.enterAnswer(id)
        }
    }
