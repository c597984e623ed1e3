package app.home.main

import android.view.View
import d.a.a.a.d.a_2

/**
 * Returns to the main route with an action telling it to show the exam.
 */
object ExamEntryClickListener : View.OnClickListener {
    override fun onClick(v: View?) {
        a_2.b().a("/app/main")
                .withString("main_action", "main_action_to_exam").navigation()
    }

}
