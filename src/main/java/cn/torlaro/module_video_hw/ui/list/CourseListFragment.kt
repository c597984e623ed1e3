/*
 * Shows a paged course list driven by CourseListViewModel. Pull-to-refresh and scrolling to the
 * end call the view model with this screen's isFree flag, and two LiveData streams answer with
 * either rows or an error. Each answer says whether it came from a load-more. That decides whether
 * rows are appended or replaced, and whether the footer is marked failed or an error message is
 * shown. Subclasses only fix isFree.
 */
package cn.torlaro.module_video_hw.ui.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import cn.torlaro.module_arch.architecture.mvvm.BaseFragmentMVVM
import cn.torlaro.module_video_hw.R
import cn.torlaro.module_video_hw.viewmodel.CourseListViewModel
import com.zallerel.module_public.widget.ListStateView
import kotlinx.android.synthetic.main.module_video_fragment_course_list.*

/**
 * 精品课（isFree 为 false）与公开课的分页列表
 */
abstract class CourseListFragment(private val isFree: Boolean) : BaseFragmentMVVM() {

    // Created with the fragment rather than with its view, so the same adapter instance is reused
    // when the view is recreated.
    private val adapter = CourseAdapter()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.module_video_fragment_course_list, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val viewModel = setViewModel(CourseListViewModel::class.java)
        viewGoodsListView.layoutManager = LinearLayoutManager(context)
        viewGoodsListView.adapter = adapter
        // The adapter shows this view whenever its data is empty.
        adapter.emptyView = ListStateView(requireContext()).apply { showVideoNullView("当前专业目前没有视频课程") }
        adapter.setOnLoadMoreListener({ viewModel.loadMore(isFree) }, viewGoodsListView)
        viewSwipeRefresh.setOnRefreshListener { viewModel.refreshData(isFree) }
        viewModel.resultCourseList.observe(viewLifecycleOwner, Observer {
            // Both streams stop the refresh spinner, whichever action started the load.
            viewSwipeRefresh.isRefreshing = false
            if (it.isLoadMore) adapter.addData(it.data) else adapter.setNewData(it.data)
            // isLoadEnd stops further load-more callbacks; otherwise the adapter waits for the
            // next scroll to the end.
            if (it.isLoadEnd) adapter.loadMoreEnd() else adapter.loadMoreComplete()
        })
        viewModel.resultLoadError.observe(viewLifecycleOwner, Observer {
            viewSwipeRefresh.isRefreshing = false
            // A failed page marks the load-more footer as failed instead of showing an error
            // message.
            if (it.isLoadMore) adapter.loadMoreFail() else showErrorMessage(it.errorMessage ?: "加载失败了")
        })
        // The spinner is switched on by hand because a programmatic refresh does not fire the
        // refresh listener.
        viewSwipeRefresh.isRefreshing = true
        viewModel.refreshData(isFree)
    }
}
