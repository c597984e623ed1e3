/*
 * Runs the same three steps as the last-page handlers but with no page check, so it ends the guide
 * from whichever page is showing.
 */
package app.guide

import android.view.View
import com.zallerel.hdf.ui.guide.GuideAct
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.SPUtils

/*
 * 记录已看过引导，进入主页并关闭引导页。
 */
class GuideStartClick(private val activity: GuideAct) : View.OnClickListener {
    override fun onClick(view: View) {
        // Writes the same guide_first value as the last-page handlers, so every exit path leaves
        // identical stored state.
        SPUtils.getInstance("am").put("guide_first", 239847)
        ARouter.getInstance().build("/app/main").navigation()
        activity?.supportFinishAfterTransition()
    }
}
