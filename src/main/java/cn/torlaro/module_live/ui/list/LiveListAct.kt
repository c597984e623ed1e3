/*
 * Pages are requested through the presenter, which answers through resultLiveListData or
 * showError. The first load replaces the adapter's data and each load-more appends. currentPage
 * follows the page number in the response, and load-more asks for the page after it.
 */
package cn.torlaro.module_live.ui.list

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import cn.torlaro.common_imgload.extend.loadAsImg
import cn.torlaro.module_arch.architecture.mvp.BaseActivityMvp
import cn.torlaro.module_live.R
import cn.torlaro.module_live.entity.CourseLiveDetail
import cn.torlaro.module_live.entity.LiveListResult
import cn.torlaro.module_live.net.LiveUrlConstants
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import kotlinx.android.synthetic.main.module_live_activity_live_list.*
import kotlinx.android.synthetic.main.module_live_item_live_list.view.*

/**
 * 直播课程列表（所选专业的科目），分页；点击打开直播详情
 */
@Route(path = "/live/index")
class LiveListAct : BaseActivityMvp<LiveListContract.View, LiveListContract.Presenter>(), LiveListContract.View {

    private var currentPage = 1

    val adapter = object : BaseQuickAdapter<CourseLiveDetail, BaseViewHolder>(R.layout.module_live_item_live_list, mutableListOf()) {
        override fun convert(helper: BaseViewHolder, item: CourseLiveDetail) {
            helper.itemView.apply {
                viewLiveLogo.loadAsImg(LiveUrlConstants.IMAGE_NET + item.logo, R.drawable.image_placeholder_default, R.drawable.image_placeholder_default)
                viewLiveName.text = item.name
                // Zero or a negative price reads as free; otherwise the Double prints as it is, so
                // 99.0 keeps its .0.
                viewLivePrice.text = if (item.currentPrice <= 0) "免费" else "￥${item.currentPrice}"
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.module_live_activity_live_list)
        setToolbar(toolBar)
        viewLiveListView.layoutManager = LinearLayoutManager(this)
        viewLiveListView.adapter = adapter
        adapter.setOnItemClickListener { adapter, _, position ->
            val item = adapter.getItem(position) as CourseLiveDetail
            ARouter.getInstance().build("/live/detail").withLong("courseId", item.id).navigation()
        }
        // The adapter calls this near the end of the list; the true flag makes the result append
        // instead of replace.
        adapter.setOnLoadMoreListener({ presenter?.getLiveList(true, currentPage + 1) }, viewLiveListView)
        presenter?.getLiveList(false, 1)
    }

    override fun initPresenter(): LiveListContract.Presenter = LiveListPresenter()

    override fun resultLiveListData(loadMore: Boolean, liveListResult: LiveListResult) {
        val page = liveListResult.page
        // A response without page info resets to 1, so the next load-more requests page 2.
        currentPage = page?.currentPage ?: 1
        val list = liveListResult.liveList.orEmpty()
        if (loadMore) adapter.addData(list) else adapter.setNewData(list.toMutableList())
        // For example, currentPage 2 of totalPageSize 3 keeps load-more on and the next request is
        // page 3; at 3 of 3, or with no page info, load-more ends.
        if (page == null || page.currentPage >= page.totalPageSize) adapter.loadMoreEnd() else adapter.loadMoreComplete()
        // Checked on the adapter after the update, so an empty later page keeps the list visible
        // while an empty first page shows the empty state.
        val empty = adapter.data.isEmpty()
        viewStateList.visibility = if (empty) View.VISIBLE else View.GONE
        if (empty) viewStateList.showEmpty("暂无直播课程")
    }

    override fun showError(code: String?, message: String?) {
        // Marks a pending load-more as failed so the footer leaves its loading state; currentPage
        // is unchanged, so a retry asks for the same page.
        super.showError(code, message)
        adapter.loadMoreFail()
    }
}
