/*
 * Handles a failed load. A failed refresh only stops the pull-to-refresh spinner, while a failed
 * load-more marks the adapter's load-more as failed. The list already shown is left as it is.
 */
package app.spike

import androidx.lifecycle.Observer
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.zallerel.hdf.movable.R
import com.zallerel.hdf.movable.ui.main.spike.SpikeFrag
import com.zallerel.module_public.entity.LoadErrorEvent

//加载错误
class LoadErrorObserver<T>(val frag:SpikeFrag):Observer<LoadErrorEvent>{

    override fun onChanged(event: LoadErrorEvent) {
        if(!event.isLoadMore){
            frag.view!!.findViewById<SwipeRefreshLayout>(R.id.viewSwipeLayout).isRefreshing = false
        }else{
            frag.getAdapter()?.loadMoreFail()
        }

    }
}
