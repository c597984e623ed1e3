/*
 * Opens the exam settings route through ARouter on any tap; the clicked view is unused.
 */
package exam.index.binding

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter

object ExamSettingClickListener : View.OnClickListener {
    override fun onClick(v: View?) {
        ARouter.getInstance()
            .build("/exam/setting").navigation()
    }
}
