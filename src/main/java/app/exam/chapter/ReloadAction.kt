/*
 * Reload callback: each invocation reruns the fragment's initData to load its data again.
 */
package app.exam.chapter

import com.zallerel.hdf.exam.ui_new.list.ExamChapterListFrag

class ReloadAction(private val fragment: ExamChapterListFrag) : Function0<Unit> {
    override fun invoke() {
        fragment.initData()
    }
}
