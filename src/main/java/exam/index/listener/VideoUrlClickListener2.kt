/*
 * Click handler that opens the /main/web route through ARouter, passing the online mock's video
 * URL as the url string extra.
 */
package exam.index.listener

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.zallerel.hdf.exam.ui_new.exam.ExamIndexAct

class VideoUrlClickListener2(private val activity: ExamIndexAct) : View.OnClickListener {
    override fun onClick(v: View) {
        activity.onlineMock?.videoUrl.let {
            ARouter.getInstance().build("/main/web")
                .withString("url", it)
                .navigation()
        }
    }
}
