/*
 * Click handler that opens the current mock's videoUrl through ARouter's /main/web route. With no
 * mock loaded, the url extra is null.
 */
package exam.index.listener

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.zallerel.hdf.exam.ui_new.exam.ExamIndexAct

/**
 * Desc: 查看视频解析详情
 */
class VideoPlayClickListener(private val activity: ExamIndexAct) : View.OnClickListener {

    override fun onClick(v: View?) {
        ARouter.getInstance()
            .build("/main/web")
            .withString("url", activity.onlineMock?.videoUrl)
            .navigation()
    }
}
