/*
 * Copies each emitted Boolean into the fragment's syncState, replacing the previous value.
 */
package app.exam.chapter

import androidx.lifecycle.Observer

import com.zallerel.hdf.exam.ui_new.list.ExamChapterListFrag

class ChapterBooleanObserver(
    val fragment: ExamChapterListFrag
) : Observer<Boolean> {

    override fun onChanged(isSyncing: Boolean) {
        fragment.syncState = isSyncing
    }
}
