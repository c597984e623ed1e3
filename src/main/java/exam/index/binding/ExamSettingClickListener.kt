package exam.index.binding

import android.view.View
import d.a.a.a.d.a_2

object ExamSettingClickListener : View.OnClickListener {
    override fun onClick(v: View?) {
        // Opens the exam settings route; stateless, so one shared instance serves every view.
        a_2.b()
            .a("/exam/setting").navigation()
    }
}
