/*
 * Applies each emitted page of analysis data to the list screen: it stops the refresh spinner,
 * resets or extends the rows, then updates the load-more footer.
 */
package exam.paper.analysis

import androidx.lifecycle.Observer
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.zallerel.hdf.exam.R
import com.zallerel.hdf.exam.entity.PaperAnalysisData
import com.zallerel.hdf.exam.ui_new.paper.analysis.PaperAnalysisAct
import com.zallerel.module_public.entity.LoadDataEvent
import java.util.ArrayList

class PaperAnalysisDataObserver(private val activity: PaperAnalysisAct) : Observer<LoadDataEvent<List<PaperAnalysisData>>> {

    override fun onChanged(result: LoadDataEvent<List<PaperAnalysisData>>) {
        activity.findViewById<SwipeRefreshLayout>(R.id.viewSwipeLayout).isRefreshing = false
        // A fresh load clears the old rows first, so 10 rows followed by a refresh of 8 leave 8,
        // while a load-more of 8 leaves 18.
        if (!result.isLoadMore) {
            activity.adapter.setNewData(ArrayList())
        }
        activity.adapter.addData(result.data)
        activity.adapter.loadMoreComplete()
        if (result.isLoadEnd) {
            activity.adapter.loadMoreEnd()
        }
    }
}
