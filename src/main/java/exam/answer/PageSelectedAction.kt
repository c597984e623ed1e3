/*
 * Handles an answered page. It records the page as the last answer index. If the page is current,
 * auto is set and it is not the last page, it moves to the next page after 300 ms. On the last
 * page it shows commit tips.
 */
package exam.answer

import android.os.Handler
import androidx.viewpager.widget.ViewPager
import com.zallerel.hdf.exam.R
import com.zallerel.hdf.exam.ui.answer.AnswerAct

/**
 * 自动下一题
 */
class PageSelectedAction(val owner: AnswerAct) : (Int, Boolean) -> Unit {

    override fun invoke(position: Int, auto: Boolean) {
        owner.lastAnswerIndex = position
        if (position == owner.findViewById<ViewPager>(R.id.viewPagerQuestionContent).currentItem) {
            if (auto && position < owner.adapter!!.count - 1) {
                // 答完当前题后延迟跳到下一题
                Handler().postDelayed(NextPageRunnable(this, position), 300)
            }
        }
        // 最后一题时提示交卷
        if (position == owner.adapter!!.count - 1) {
            // This runs whatever the current page or the auto flag.
            owner.showCommitTips(false)
        }
    }

}
