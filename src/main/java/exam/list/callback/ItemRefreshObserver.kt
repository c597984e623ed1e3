/*
 * Observes an adapter position that must be redrawn. Rows whose viewWay is "1" get view set to "Y"
 * before the adapter refreshes that position.
 */
package exam.list.callback

import androidx.lifecycle.Observer
import com.zallerel.hdf.exam.entity.QuestionMenuResult
import com.zallerel.hdf.exam.ui.list.ExamListFragment

/**
 * @Description: 当子item需要被刷新
 */
class ItemRefreshObserver(private val fragment: ExamListFragment) : Observer<Int>{
    override fun onChanged(t: Int) {
        val result = (fragment.adapter?.getItem(t) as QuestionMenuResult?)
        // If no item is found, the comparison is false, so only the marking is skipped.
        if (result?.viewWay == "1"){
            result.view = "Y"
        }
        fragment.adapter?.refreshNotifyItemChanged(t)
    }
}
