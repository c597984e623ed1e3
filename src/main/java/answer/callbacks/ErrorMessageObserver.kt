/*
 * Reports each error message through showErrorMessage and also as the empty-state view's text.
 */
package answer.callbacks

import android.view.View
import androidx.lifecycle.Observer
import com.zallerel.hdf.exam.R
import com.zallerel.hdf.exam.ui_new.answer.AnswerAct
import com.zallerel.module_public.widget.ListStateView

class ErrorMessageObserver(private val answerAct: AnswerAct) : Observer<String> {

    override fun onChanged(t: String) {
        answerAct.showErrorMessage(t)
        // The view is made visible first because EmptyViewAnimatorListener may have set it to
        // GONE.
        answerAct.findViewById<ListStateView>(R.id.viewContentEmptyView).visibility = View.VISIBLE
        answerAct.findViewById<ListStateView>(R.id.viewContentEmptyView).emptyContent(false, t)
    }
}
