package app.guide

import android.view.View
import com.zallerel.hdf.ui.guide.GuideAct
import d.a.a.a.d.a_2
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
        a_2.b().a("/app/main").navigation()
        activity?.supportFinishAfterTransition()
    }
}
