/*
 * Applies a page of class list results to the activity's adapter: a load-more page is appended and
 * the load-more footer is completed, while a refreshed page replaces the data and stops the swipe
 * spinner.
 */
package movable.classes.callbacks

import androidx.lifecycle.Observer
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.zallerel.hdf.movable.R
import com.zallerel.hdf.movable.entity.GoodsClassesEntity
import com.zallerel.hdf.movable.ui.classes.ClassesAct
import com.zallerel.module_public.entity.LoadDataEvent

class LoadDataObserver(private val activity: ClassesAct) : Observer<LoadDataEvent<List<GoodsClassesEntity>>> {

    override fun onChanged(event: LoadDataEvent<List<GoodsClassesEntity>>) {
        event.run {
            if (isLoadMore) {
                activity.adapter?.addData(data)
                activity.adapter?.loadMoreComplete()
            } else {
                activity.findViewById<SwipeRefreshLayout>(R.id.viewSwipeLayout).isRefreshing = false
                activity.adapter?.setNewData(data)
            }

            // This check runs after either branch, so a refresh that returns the last page calls
            // setNewData and then loadMoreEnd, and no further load-more is offered.
            if (isLoadEnd) {
                activity.adapter?.loadMoreEnd()
            }
        }
    }

}
