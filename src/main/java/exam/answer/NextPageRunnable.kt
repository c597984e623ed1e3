/*
 * Posted by PageSelectedAction to move the owner's pager to the page after the stored position,
 * with smooth scrolling.
 */
package exam.answer

import androidx.viewpager.widget.ViewPager
import com.zallerel.hdf.exam.R

/**
 * 延迟后执行的页面跳转
 */
class NextPageRunnable(private val parent: PageSelectedAction, private val position: Int) :
    Runnable {

    override fun run() {
        parent.owner.findViewById<ViewPager>(R.id.viewPagerQuestionContent).setCurrentItem(position + 1, true)
    }

}
