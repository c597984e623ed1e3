/*
 * Opens the answer review from the result screen, adds result-mode data for mock-type exams, then
 * closes the result screen.
 */
package app.result.listeners

import android.view.View
import com.zallerel.hdf.exam.ui.result.ExamResultAct
import com.alibaba.android.arouter.launcher.ARouter
import java.util.ArrayList
import com.zallerel.hdf.exam.ui.answer.AnswerAct

/**
 * 考试结果界面 "查看答案" 监听器实现
 */
class ExamResultReviewClickListener(
    private val activity: ExamResultAct
) : View.OnClickListener{
    override fun onClick(v: View?) {
        // A null localType skips this block and takes the plain route below.
        activity.localType?.let {
            if (it == "mock" || it == "complex" || it == "skill_three_mock"){    // 模考、综合模考
                // 跳转到答案解析界面，显示查看答案
                val resultModeData = ArrayList<String>(activity.data.map { "${it.id}" })
                // Only the postcard's extras are used, and AnswerAct.start opens the screen with
                // them.
                ARouter.getInstance()
                    .build("/exam/answer")
                    .withString("examTypeLocal", activity.localType)
                    .withInt("examType", activity.type).withLong("paperId", activity.paperId)
                    .withLong("categoryId", activity.pointId)
                    .withString("examAnswerTitle", activity.examTitle)
                    .withStringArrayList("resultModeData", resultModeData)
                    .withBoolean("resultMode", true)
                    .extras.let { AnswerAct.start(activity, it) }
                activity.finish()
                // Returning here stops the plain navigation below from running as well.
                return
            }

        }
        // Other types get the same shared extras, without resultModeData or resultMode.
        ARouter.getInstance()
            .build("/exam/answer")
            .withString("examTypeLocal", activity.localType)
            .withInt("examType", activity.type).withLong("paperId", activity.paperId)
            .withLong("categoryId", activity.pointId)
            .withString("examAnswerTitle", activity.examTitle)
            .extras.let { AnswerAct.start(activity, it) }
        activity.finish()
    }
    }
