package app.guide

import android.view.View
import com.zallerel.hdf.ui.guide.GuideAct
import com.alibaba.android.arouter.launcher.ARouter
import d.e.a.a.D

/*
 * 记录已看过引导，进入主页并关闭引导页。
 */
class GuideStartClick(private val activity: GuideAct) : View.OnClickListener {
    /**
     * Runs without any page check, so it leaves the guide from any page.
     */
    override fun onClick(view: View) {
        D.b("am").c("guide_first", 239847)
        ARouter.getInstance().build("/app/main").navigation()
        activity?.supportFinishAfterTransition()
    }
}
