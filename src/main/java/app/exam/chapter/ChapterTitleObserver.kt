package app.exam.chapter

import androidx.lifecycle.Observer

import com.zallerel.hdf.exam.ui_new.list.ExamChapterListFrag

/**
 * Starts the Alipay payment from the order string.
 */
class ChapterTitleObserver(
    val fragment: ExamChapterListFrag
) : Observer<String> {

    override fun onChanged(title: String) {
        fragment.pay(title)
    }
}
