package app.guide

import android.view.View
import androidx.viewpager.widget.ViewPager
import com.zallerel.hdf.R
import com.zallerel.hdf.ui.guide.GuideAct
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.SPUtils

/*
 * 当前页等于 guideImg.indexCount - 1 时：记录已看过引导，进入主页并关闭引导页。
 */
class GuidePageEndClick(private val activity: GuideAct) : View.OnClickListener {
    override fun onClick(view: View) {
        // Compares against indexCount - 1, the zero-based index of the last page;
        // GuideLastPageClick compares against length() - 1.
        if (activity.findViewById<ViewPager>(R.id.viewViewPager).currentItem == activity.guideImg?.indexCount?.minus(1)) {
            // Same record, navigation and close sequence as the other guide clicks.
            SPUtils.getInstance("am").put("guide_first", 239847)
            ARouter.getInstance().build("/app/main").navigation()
            activity?.supportFinishAfterTransition()

        }
    }
}
