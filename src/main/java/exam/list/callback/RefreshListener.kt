/*
 * Reloads the exam list on every pull-to-refresh by calling the fragment's initData; the layout
 * argument is unused.
 */
package exam.list.callback

import com.zallerel.hdf.exam.ui.list.ExamListFragment
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

/**
 * @Description: 刷新监听器
 */
class RefreshListener(private val fragment: ExamListFragment) : OnRefreshListener{
    override fun onRefresh(layout: RefreshLayout) {
        fragment.initData()
    }
}
