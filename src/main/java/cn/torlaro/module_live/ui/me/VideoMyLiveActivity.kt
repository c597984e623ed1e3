/*
 * Loads pages of the user's live courses straight from LiveMeRepository, without a presenter.
 * load(1) fills the list, each load-more asks for currentPage + 1 and appends, and the page info
 * in the response decides when loading more ends. Each row shows finished lessons over total
 * lessons instead of a price.
 */
package cn.torlaro.module_live.ui.me

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import cn.torlaro.common_imgload.extend.loadAsImg
import cn.torlaro.module_arch.architecture.mvp.MCallback
import cn.torlaro.module_arch.extend.toast
import cn.torlaro.module_arch.ui.BaseActivity
import cn.torlaro.module_live.R
import cn.torlaro.module_live.entity.CourseLiveDetail
import cn.torlaro.module_live.entity.MyLiveResult
import cn.torlaro.module_live.net.LiveUrlConstants
import cn.torlaro.module_live.repository.LiveMeRepository
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zallerel.module_public.module_service.IUserService
import kotlinx.android.synthetic.main.module_live_activity_live_list.*
import kotlinx.android.synthetic.main.module_live_item_live_list.view.*

/**
 * 我的直播：用户购买的直播课程，分页；点击打开直播详情
 */
@Route(path = "/live/me", extras = 229)
class VideoMyLiveActivity : BaseActivity() {

    // Resolved once, on first use, through the router's user service; with no user it is 0, and 0
    // is then sent as the user id.
    private val userId by lazy { ARouter.getInstance().navigation(IUserService::class.java).getUser()?.id ?: 0L }
    private val repository = LiveMeRepository()
    private var currentPage = 1

    val adapter = object : BaseQuickAdapter<CourseLiveDetail, BaseViewHolder>(R.layout.module_live_item_live_list, mutableListOf()) {
        override fun convert(helper: BaseViewHolder, item: CourseLiveDetail) {
            helper.itemView.apply {
                viewLiveLogo.loadAsImg(LiveUrlConstants.IMAGE_NET + item.logo, R.drawable.image_placeholder_default, R.drawable.image_placeholder_default)
                viewLiveName.text = item.name
                viewLivePrice.text = "已学 ${item.endCount}/${item.lessionnum}"
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.module_live_activity_live_list)
        setToolbar(toolBar)
        toolBar.title = "我的直播"
        viewLiveListView.layoutManager = LinearLayoutManager(this)
        viewLiveListView.adapter = adapter
        adapter.setOnItemClickListener { adapter, _, position ->
            val item = adapter.getItem(position) as CourseLiveDetail
            ARouter.getInstance().build("/live/detail").withLong("courseId", item.id).navigation()
        }
        adapter.setOnLoadMoreListener({ load(currentPage + 1) }, viewLiveListView)
        load(1)
    }

    private fun load(page: Int) {
        // The status argument is always 0 here.
        repository.getLiveList(userId, page, 0, object : MCallback<MyLiveResult> {
            override fun onSuccess(t: MyLiveResult?) {
                // Without page info, the page just requested is kept, where LiveListAct falls back
                // to 1.
                currentPage = t?.page?.currentPage ?: page
                val list = t?.liveList.orEmpty()
                // Decided by the requested page, not the response: page 1 replaces the data and
                // any later page appends.
                if (page > 1) adapter.addData(list) else adapter.setNewData(list.toMutableList())
                val p = t?.page
                // For example, currentPage 1 with totalPageSize 1 ends load-more at once, while 1
                // of 4 keeps it on.
                if (p == null || p.currentPage >= p.totalPageSize) adapter.loadMoreEnd() else adapter.loadMoreComplete()
                val empty = adapter.data.isEmpty()
                viewStateList.visibility = if (empty) View.VISIBLE else View.GONE
                if (empty) viewStateList.showEmpty("暂无直播课程")
            }

            override fun onFailure(code: String, message: String) {
                // Calls the Context.toast extension with this activity as receiver, since the
                // callback object is not a Context.
                toast(message)
                adapter.loadMoreFail()
            }
        })
    }

    override fun onDestroy() {
        // The repository is created with the activity and ended with it, before super.onDestroy.
        repository.onDestroy()
        super.onDestroy()
    }
}
