/*
 * On a load-error event, switches the fragment's empty view to its error state, ends the
 * pull-to-refresh with a success flag, and marks the adapter's load-more as failed.
 */
package exam.list.callback

import androidx.lifecycle.Observer
import com.zallerel.hdf.exam.R
import com.zallerel.hdf.exam.ui.list.ExamListFragment
import com.zallerel.module_public.entity.LoadErrorEvent
import com.scwang.smart.refresh.layout.SmartRefreshLayout

/**
 * @Description: 当加载出错执行
 */
class LoadErrorObserver(private val fragment: ExamListFragment) : Observer<LoadErrorEvent>{
    override fun onChanged(t: LoadErrorEvent) {
        fragment.emptyView?.showError(false)
        //通知结束刷新
        fragment.view!!.findViewById<SmartRefreshLayout>(R.id.viewRefreshLayout).finishRefresh(true)
        //通知加载失败
        fragment.adapter?.loadMoreFail()
    }
}
