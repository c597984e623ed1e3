/*
 * Receives loaded question details for the answer fragment. A result whose id matches the
 * fragment's current questionAnswer hides the loader, is stored on the fragment, is republished
 * through questionLiveData and is rendered by handleData. Any other id shows a toast and reopens
 * the loading area in its error state with a message.
 */
package answer.callbacks

import android.view.View.VISIBLE
import android.widget.LinearLayout
import androidx.lifecycle.Observer
import cn.torlaro.module_arch.extend.toast
import com.zallerel.hdf.exam.R
import com.zallerel.hdf.exam.entity.Question
import com.zallerel.hdf.exam.ui_new.answer.AnswerFragment
import com.zallerel.module_public.widget.ListStateView

/**
 * Desc: 获取题目详情的监听
 */
class QuestionDetailObserver(private val fragment: AnswerFragment) : Observer<Question> {

    override fun onChanged(t: Question) {
        if (t.id == fragment.questionAnswer?.questionId) {
            fragment.goneLoadView()
            // The question is stored before posting and rendering, so handleData and later
            // observers read the new value.
            fragment.question = t
            // postValue reaches observers asynchronously, while handleData below runs right away.
            fragment.questionLiveData.postValue(t)
            fragment.handleData()
        } else {
            fragment.context?.run {
                toast("查到的不是当前题id的详细信息")
            }
            fragment.view!!.findViewById<LinearLayout>(R.id.viewLoadView).visibility = VISIBLE
            fragment.view!!.findViewById<ListStateView>(R.id.viewLoadStateView).showState(
                true, "没有查到当前试题的详细信息"
            )
        }
    }
}
