/*
 * Opens the /app/main route, passing main_action set to main_action_to_exam for that screen to act
 * on.
 */
package app.home.main

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter

object ExamEntryClickListener : View.OnClickListener {
    override fun onClick(v: View?) {
        ARouter.getInstance().build("/app/main")
                .withString("main_action", "main_action_to_exam").navigation()
    }

}
