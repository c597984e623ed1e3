/*
 * Displays a newly emitted chapter list. It ends the pull-to-refresh, replaces the adapter data
 * with the list, shows the empty view if the list has no items, and completes the adapter's
 * load-more state.
 */
package exam.list.callback

import androidx.lifecycle.Observer
import com.zallerel.hdf.exam.R
import com.zallerel.hdf.exam.entity.QuestionMenuResult
import com.zallerel.hdf.exam.ui.list.ExamListFragment
import com.scwang.smart.refresh.layout.SmartRefreshLayout

/**
 * @Description: 考试章节目录
 */
class MenuListObserver(private val fragment: ExamListFragment) : Observer<List<QuestionMenuResult>>{
    /**
     * The view!! lookup throws if the fragment currently has no view.
     */
    override fun onChanged(t: List<QuestionMenuResult>) {
        //通知刷新结束
        fragment.view!!.findViewById<SmartRefreshLayout>(R.id.viewRefreshLayout).finishRefresh(true)
        //数据追加
        fragment.adapter?.setNewData(t)
        //显示空视图
        if (t.isEmpty()) {
            fragment.emptyView?.showEmpty()
        }
        //结束加载状态
        fragment.adapter?.loadMoreComplete()
    }
}
