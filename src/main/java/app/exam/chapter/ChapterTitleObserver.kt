package app.exam.chapter

import androidx.lifecycle.Observer

import com.zallerel.hdf.exam.ui_new.list.ExamChapterListFrag

/**
 * Starts a WeChat payment from a string value.
 */
class ChapterTitleObserver(
    val fragment: ExamChapterListFrag
) : Observer<String> {

    override fun onChanged(title: String) {
        fragment.weChatPay(title)
    }
}
