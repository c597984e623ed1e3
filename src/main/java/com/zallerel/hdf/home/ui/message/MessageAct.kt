/*
 * Message screen: onCreate builds the toolbar, a RecyclerView with MessageAdapter and
 * pull-to-refresh, then attaches observers for page data, load errors and read count before asking
 * MessageViewModel for the first page. Click and load-more handling live in listener objects that
 * receive this activity and reach its public adapter and viewModel.
 */
package com.zallerel.hdf.home.ui.message

import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.home.message.LoadErrorObserver
import app.home.message.MessageDataObserver
import app.home.message.MessageItemClickListener
import app.home.message.MessageLoadMoreListener
import app.home.message.MessageReadObserver
import app.home.message.MessageViewModelProvider
import cn.torlaro.module_arch.architecture.mvvm.BaseActivityMVVM
import com.alibaba.android.arouter.facade.annotation.Route
import com.zallerel.hdf.home.R
import com.zallerel.hdf.home.viewmodel.MessageViewModel
import com.zallerel.module_public.utils.releaseStatusBarColor
import com.zallerel.module_public.utils.setStatusBarColor

/**
 * 消息中心：分页的消息列表，点击时设为已读，并按类型打开课程、订单或网页
 */
@Route(path = "/home/message")
class MessageAct : BaseActivityMVVM() {

    var adapter: MessageAdapter? = null

    /**
     * Created on first access through a provider that receives this activity.
     */
    val viewModel: MessageViewModel by lazy(MessageViewModelProvider(this))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.home_act_message)
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        // The status-bar color set here is released in onDestroy; keep the two calls paired.
        setStatusBarColor(this, toolbar)
        setToolbar(toolbar)

        val list = findViewById<RecyclerView>(R.id.viewMessageList)
        list.layoutManager = LinearLayoutManager(this)
        // The adapter starts empty; load-more is bound to this RecyclerView, so reaching the end
        // of the list triggers MessageLoadMoreListener.
        adapter = MessageAdapter(ArrayList()).apply {
            setOnItemClickListener(MessageItemClickListener(this@MessageAct))
            setOnLoadMoreListener(MessageLoadMoreListener(this@MessageAct), list)
        }
        list.adapter = adapter
        findViewById<SwipeRefreshLayout>(R.id.viewSwipeLayout).setOnRefreshListener { viewModel.refresh() }

        viewModel.messageListData.observe(this, MessageDataObserver<MessageViewModel>(this))
        viewModel.loadErrorData.observe(this, LoadErrorObserver<MessageViewModel>(this))
        viewModel.messageCount.observe(this, MessageReadObserver<MessageViewModel>(this))
        // The first load goes through the same refresh used by pull-to-refresh.
        viewModel.refresh()
    }

    override fun onDestroy() {
        super.onDestroy()
        releaseStatusBarColor(this)
    }
}
