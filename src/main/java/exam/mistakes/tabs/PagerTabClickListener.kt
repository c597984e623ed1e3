/*
 * On a title click, moves the activity's ViewPager to the tab index captured at construction.
 */
package exam.mistakes.tabs

import android.view.View
import androidx.viewpager.widget.ViewPager
import com.zallerel.hdf.exam.R

class PagerTabClickListener(val pagerOwner: MistakesTitleAdapter, val tabIndex: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        // The pager is looked up by id on every click, so it must exist in the activity's layout
        // by then.
        pagerOwner.activity.findViewById<ViewPager>(R.id.viewPager).currentItem = tabIndex
    }
}
