/*
 * Passes each emitted question list to the result activity's showAllQuestion for display.
 */
package app.result.listeners

import androidx.lifecycle.Observer
import com.zallerel.hdf.exam.entity.Question
import com.zallerel.hdf.exam.ui.result.ExamResultAct

/**
 * 考试结果界面的观察者 --> 显示所有题目
 */
class ExamResultQuestionsObserver(
    private val activity: ExamResultAct
) : Observer<List<Question>> {
    override fun onChanged(t: List<Question>) {
        activity.showAllQuestion(t)
    }

}
