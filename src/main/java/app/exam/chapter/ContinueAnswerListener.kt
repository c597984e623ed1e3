/*
 * Handles a tap on the resume-last-answer banner: it hides the banner, then resumes the fragment's
 * lastAnswerChapter, and shows a toast instead when that is null.
 */
package app.exam.chapter

import android.view.View
import android.widget.LinearLayout
import cn.torlaro.module_arch.extend.toast
import com.zallerel.hdf.exam.R
import com.zallerel.hdf.exam.ui_new.list.ExamChapterListFrag

class ContinueAnswerListener(private val fragment: ExamChapterListFrag):View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.view!!.findViewById<LinearLayout>(R.id.viewLayoutLastAnswer).visibility = View.GONE

        if (fragment.lastAnswerChapter == null) {
            fragment.context?.toast("数据丢失，暂时无法继续作答")
            return
        }
        // A finishAnswerTime below 1, for example 0, reopens that sheet directly by its id.
        if (fragment.lastAnswerChapter!!.finishAnswerTime<1){
            fragment.enterAnswer(fragment.lastAnswerChapter!!.id)
            return
        }
        // Only the first adapter item that getTargetItem matches by paperId is used; with no match
        // nothing further happens.
        for (item in fragment.adapter.data) {
            val target=fragment.getTargetItem(item,fragment.lastAnswerChapter!!.paperId)
            if (target!=null){
                fragment.viewModelAnswer.getChapterLastUnFinishSheet(target)
                break
            }
        }

    }
}
