/*
 * Applies each page of exam papers to the home list: it stops the spinner, resets or extends the
 * rows, then updates the load-more footer.
 */
package exam.paper.index

import androidx.lifecycle.Observer
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.zallerel.hdf.exam.R
import com.zallerel.hdf.exam.entity.ExamPaper
import com.zallerel.hdf.exam.ui_new.paper.PaperIndexAct
import com.zallerel.module_public.entity.LoadDataEvent
import java.util.ArrayList

/**
 * 题库首页加载数据回调
 */
class PaperIndexDataObserver(private val activity: PaperIndexAct) : Observer<LoadDataEvent<List<ExamPaper>>> {

    override fun onChanged(result: LoadDataEvent<List<ExamPaper>>) {
        activity.findViewById<SwipeRefreshLayout>(R.id.viewSwipeLayout).isRefreshing = false
        if (!result.isLoadMore) {
            activity.adapter.setNewData(ArrayList())
        }
        activity.adapter.addData(result.data)
        activity.adapter.loadMoreComplete()
        // isLoadEnd switches the footer to its end state after loadMoreComplete, so a last page of
        // 5 after 20 rows shows 25 rows and requests no further loads.
        if (result.isLoadEnd) {
            activity.adapter.loadMoreEnd()
        }
    }
}
