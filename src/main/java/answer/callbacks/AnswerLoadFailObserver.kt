/*
 * Shows the failure state when a question cannot be loaded: a toast says the current question was
 * not found, the load view becomes visible, and its state view prompts a manual retry by tapping.
 */
package answer.callbacks

import android.view.View
import android.widget.LinearLayout
import androidx.lifecycle.Observer
import cn.torlaro.module_arch.extend.toast
import com.zallerel.hdf.exam.R
import com.zallerel.hdf.exam.ui_new.answer.AnswerFragment
import com.zallerel.module_public.widget.ListStateView

class AnswerLoadFailObserver(private val fragment: AnswerFragment): Observer<Long> {
    override fun onChanged(t: Long?) {
        // The toast is skipped when the fragment has no context, while the requireView calls below
        // throw if it has no view.
        fragment.context?.toast("没查到当前试题")
        fragment.requireView().findViewById<LinearLayout>(R.id.viewLoadView).visibility = View.VISIBLE
        fragment.requireView().findViewById<ListStateView>(R.id.viewLoadStateView).setLoadState(true, "当前题自动加载失败了，点击手动试试")
    }
}
