/*
 * Applies locally loaded questions to the answer activity. It stores the last answered index,
 * refills the activity's question list, and either closes the page when there are none or starts
 * the timer and shows the questions by menu type.
 */
package exam.answer

import android.os.Handler
import androidx.lifecycle.Observer
import cn.torlaro.module_arch.extend.toast
import com.zallerel.hdf.exam.entity.LocalQuestionResult
import com.zallerel.hdf.exam.ui.answer.AnswerAct

class LocalQuestionObserver<T : Any?>(val activity: AnswerAct) : Observer<LocalQuestionResult?> {

    override fun onChanged(t: LocalQuestionResult?) {
        // t!! throws if a null result is posted.
        activity.onlineLastAnswer = t!!.lastIndex //之前的答案索引
        //重置题目列表
        if (activity.questionListTemp != null) {
            activity.questionListTemp?.clear()
            activity.questionListTemp = ArrayList()
        }
        activity.questionListTemp?.addAll(t.questionList) //题目列表
        if (activity.questionListTemp.isNullOrEmpty()) {
            toast(activity, "没有查到题")
            // Handler() binds to the calling thread's Looper. The 500 ms delay lets the toast
            // appear before the activity finishes.
            Handler().postDelayed(FinishActivityTask(this), 500)
            return
        } else {
            if (!activity.isResultMode)                               //结果回顾时不开始计时
                activity.startTimer()

            // All six listed menu types call setNewData. Only unlisted values, null included, call
            // showContinueAnswer.
            when (activity.menuType) {
                "complex" ->            //答题类型
                    activity.setNewData()
                "redo" ->      //错题类型
                    activity.setNewData()
                "mock" ->       //考试类型
                    activity.setNewData()
                "collect" ->           //收藏类型
                    activity.setNewData()
                "skill_three_error_redo", "skill_three_mock" ->
                    activity.setNewData()
                else -> activity.showContinueAnswer()
            }
        }
    }
}
