/*
 * Searches courses by name page by page: the search button stores the trimmed text and loads the
 * first page, the load-more footer asks for the next page of that stored text, and one observer
 * replaces or appends rows according to the result's flag.
 */
package cn.torlaro.module_video_hw.ui.search

import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import cn.torlaro.module_arch.extend.toast
import cn.torlaro.module_arch.ui.BaseActivity
import cn.torlaro.module_video_hw.R
import cn.torlaro.module_video_hw.ui.list.CourseAdapter
import cn.torlaro.module_video_hw.viewmodel.SearchViewModel
import com.zallerel.module_public.widget.ListStateView
import kotlinx.android.synthetic.main.module_video_activity_search.*

/**
 * 课程搜索：按课程名分页查找
 */
class SearchActivity : BaseActivity() {

    private val adapter = CourseAdapter()
    // Holds the last submitted query, not the live edit text, so paging continues the search that
    // filled the list even if the user has typed since.
    private var courseName = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.module_video_activity_search)
        val viewModel = ViewModelProvider(this).get(SearchViewModel::class.java)
        viewGoodsListView.layoutManager = LinearLayoutManager(this)
        viewGoodsListView.adapter = adapter
        adapter.emptyView = ListStateView(this).apply { showEmpty("没有找到相关课程") }
        adapter.setOnLoadMoreListener({ viewModel.loadMore(courseName) }, viewGoodsListView)
        viewModel.resultlist.observe(this, Observer {
            if (it.isLoadMore) adapter.addData(it.data) else adapter.setNewData(it.data)
            if (it.isLoadEnd) adapter.loadMoreEnd() else adapter.loadMoreComplete()
        })
        viewModel.resultError.observe(this, Observer {
            // A failed next page shows the adapter's retry footer, while a failed first page only
            // toasts and leaves the previous rows in place.
            if (it.isLoadMore) adapter.loadMoreFail() else toast(it.errorMessage)
        })
        viewBtnSearch.setOnClickListener {
            courseName = viewEditSearch.text.toString().trim()
            viewModel.loadData(courseName)
        }
    }
}
