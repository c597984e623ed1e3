/*
 * Passes each emitted parameter map to the fragment's weChatPay to start that payment.
 */
package app.exam.chapter

import androidx.lifecycle.Observer

import com.zallerel.hdf.exam.ui_new.list.ExamChapterListFrag

class ChapterParamsObserver(
    val fragment: ExamChapterListFrag
) : Observer<Map<String, String>> {

    override fun onChanged(params: Map<String, String>) {
        fragment.weChatPay(params)
    }
}
