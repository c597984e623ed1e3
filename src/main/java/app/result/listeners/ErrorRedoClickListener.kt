/*
 * Starts a redo of the wrong answers from the result screen, then closes the result screen.
 */
package app.result.listeners

import android.view.View
import com.zallerel.hdf.exam.ui.result.ExamResultAct
import com.alibaba.android.arouter.launcher.ARouter
import com.zallerel.hdf.exam.ui.answer.AnswerAct

/**
 * 考试结果界面 "错误重做" 监听器实现
 */
class ErrorRedoClickListener(private val activity: ExamResultAct) : View.OnClickListener{
    override fun onClick(v: View?) {
        // Only the postcard's extras are used, and AnswerAct.start opens the screen with them.
        // Type 3 sends skill_three_error_redo and other types send redo; a null title leaves only
        // the fixed suffix.
        ARouter.getInstance()
            .build("/exam/answer")
            .withInt("examType", activity.type)
            .withString("examAnswerTitle", "${activity.examTitle ?: ""}错题重做")
            .withString("examTypeLocal", if (activity.type == 3) "skill_three_error_redo" else "redo")
            .withLong("categoryId", activity.pointId)
            .extras.let { AnswerAct.start(activity, it) }
        activity.finish()
    }
}
