/*
 * Puts the new, possibly null, menu list into the adapter, sets the empty-state text whether or
 * not the list has rows, then passes the same list to the fragment's onMenuListLoaded.
 */
package collect.listeners

import androidx.lifecycle.Observer
import com.zallerel.hdf.exam.entity.QuestionMenuResult
import com.zallerel.hdf.exam.ui_new.mistakes.collect.CollectFrag

class CollectListObserver(
    private val fragment: CollectFrag
) : Observer<List<QuestionMenuResult>> {
    override fun onChanged(t: List<QuestionMenuResult>?) {
        fragment.menuAdapter.setNewData(t)
        fragment.stateView?.showEmpty("您还没有收藏任何试题呢！")
        fragment.onMenuListLoaded(t)
    }
}
