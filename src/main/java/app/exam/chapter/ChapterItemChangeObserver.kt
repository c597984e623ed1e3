/*
 * Redraws the chapter row at each emitted position, first setting its view to "Y" when its viewWay
 * is "1".
 */
package app.exam.chapter

import androidx.lifecycle.Observer

import com.zallerel.hdf.exam.ui_new.list.ExamChapterListFrag

class ChapterItemChangeObserver(
    val fragment: ExamChapterListFrag
) : Observer<Int> {

    override fun onChanged(position: Int) {
        fragment.adapter.getItem(position)?.let {
            if (it.viewWay == "1") it.view = "Y"
        }
        fragment.adapter.refreshNotifyItemChanged(position)
    }
}
