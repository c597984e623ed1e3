/*
 * Ends the guide only when a click lands while the ViewPager is on its last page. It compares
 * currentItem with guideImg's length minus one, then writes the guide_first preference, routes to
 * /app/main and finishes the guide activity with its transition.
 */
package app.guide

import android.view.View
import androidx.viewpager.widget.ViewPager
import com.zallerel.hdf.R
import com.zallerel.hdf.ui.guide.GuidePagerOwner
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.SPUtils

/*
 * 引导页在最后一页时点击：记录已看过引导，进入主页并关闭引导页。
 */
class GuideLastPageClick(private val guideOwner: GuidePagerOwner) : View.OnClickListener {
    override fun onClick(view: View) {
        // If guideImg is null, the target index becomes -1, which currentItem does not reach, so
        // the click has no effect.
        if (guideOwner.guide.findViewById<ViewPager>(R.id.viewViewPager).currentItem == (guideOwner.guide.guideImg?.length() ?: 0) - 1) {
            SPUtils.getInstance("am").put("guide_first", 239847)
            ARouter.getInstance().build("/app/main").navigation()
            guideOwner.guide.supportFinishAfterTransition()

        }
    }
}
