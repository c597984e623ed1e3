/*
 * Click handler that starts the activity's online service, or only shows a toast when the activity
 * has no online mock.
 */
package exam.index.listener

import android.view.View
import cn.torlaro.module_arch.extend.toast
import com.zallerel.hdf.exam.ui_new.exam.ExamIndexAct

class ConsultClickListener(private val activity: ExamIndexAct) : View.OnClickListener {
    override fun onClick(v: View) {
        if (activity.onlineMock == null) {
            activity.toast("没有考试信息，不能进行咨询")
            return
        }
        activity.startOnlineService()
    }
}
