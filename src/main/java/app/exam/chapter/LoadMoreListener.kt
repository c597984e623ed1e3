/*
 * Loads the next page for filterType and flags whether more than 300000 ms have passed since
 * refreshListTime; for example, 300001 ms gives true.
 */
package app.exam.chapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.zallerel.hdf.exam.ui_new.list.ExamChapterListFrag

class LoadMoreListener(private val fragment: ExamChapterListFrag) : BaseQuickAdapter.RequestLoadMoreListener {
    override fun onLoadMoreRequested() {
        val resumeTime = System.currentTimeMillis()
        //距上次刷新列表是否超过5分钟
        fragment.viewModelMenuList.loadMore(fragment.filterType, resumeTime - fragment.refreshListTime > 300000)
    }
}
