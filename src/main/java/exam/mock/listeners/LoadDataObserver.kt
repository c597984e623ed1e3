/*
 * Applies a page of answer sheets to the activity's list. A first load or refresh replaces the
 * adapter data and stops the refresh spinner. A load-more appends the data and completes the
 * paging footer.
 */
package exam.mock.listeners

import androidx.lifecycle.Observer
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.zallerel.hdf.exam.R
import com.zallerel.hdf.exam.entity.QuestionAnswerSheet
import com.zallerel.hdf.exam.ui_new.mock.MockAct
import com.zallerel.module_public.entity.LoadDataEvent
import com.yanzhenjie.recyclerview.SwipeRecyclerView

class LoadDataObserver<T>(val activity: MockAct) : Observer<LoadDataEvent<List<QuestionAnswerSheet>>> {
    override fun onChanged(it: LoadDataEvent<List<QuestionAnswerSheet>>?) {

        // Any open swipe menu is closed first so it does not stay open on a row whose data is
        // about to change.
        activity.findViewById<SwipeRecyclerView>(R.id.viewListPaper).smoothCloseMenu()
        // A null event throws here through !!.
        if (!it!!.isLoadMore){
            activity.adapter?.setNewData(it.data)
            activity.findViewById<SwipeRefreshLayout>(R.id.viewSwipeLayout).isRefreshing = false
        } else {
            activity.adapter?.addData(it.data)
            activity.adapter?.loadMoreComplete()
        }
        // Checked after both branches, so even a first page can end paging when it is also the
        // last one.
        if (it.isLoadEnd) activity.adapter?.loadMoreEnd()
    }
}
