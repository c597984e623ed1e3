/*
 * Loads the current user's messages page by page and marks single messages as read, all through
 * HomeRepository. refresh and loadMore share the page counter: refresh resets it to 1, and
 * loadMore moves it forward only after a successful response.
 */
package com.zallerel.hdf.home.viewmodel

import androidx.lifecycle.MutableLiveData
import app.home.data.HomeRepository
import app.home.viewmodel.observers.LogMessageAction
import app.home.viewmodel.observers.MessageCountCallback
import app.home.viewmodel.observers.MessageErrorHandler
import app.home.viewmodel.observers.MessageListObserver
import app.home.viewmodel.observers.MessageRepositoryLazy
import cn.torlaro.module_arch.architecture.mvvm.BaseViewModel
import com.alibaba.android.arouter.launcher.ARouter
import com.zallerel.hdf.home.entity.MessageDataEntity
import com.zallerel.module_public.entity.LoadDataEvent
import com.zallerel.module_public.entity.LoadErrorEvent
import com.zallerel.module_public.module_service.IUserService

/**
 * 消息中心：当前用户的消息分页加载；设为已读成功后 messageCount 为该消息在列表中的位置
 */
class MessageViewModel : BaseViewModel() {

    val messageListData = MutableLiveData<LoadDataEvent<List<MessageDataEntity>>>()
    val loadErrorData = MutableLiveData<LoadErrorEvent>()
    val messageCount = MutableLiveData<Int>()

    private val repository: HomeRepository by lazy(MessageRepositoryLazy(this))

    /**
     * Holds the last page loaded successfully. It starts at 1 to match what refresh requests.
     */
    private var page = 1

    /**
     * The id is looked up on every call, so a login or logout between calls is picked up. It is 0
     * when no user is signed in.
     */
    private val userId: Long
        get() = ARouter.getInstance().navigation(IUserService::class.java).getUser()?.id ?: 0

    fun refresh() {
        page = 1
        // The false flag passed to the observer and handler marks the refresh path; loadMore
        // passes true.
        repository.loadMessages(page, PAGE_SIZE, userId, MessageListObserver(this, false), MessageErrorHandler(this, false))
    }

    // 下一页加载成功后才算已加载，失败后重试的仍是这一页
    fun loadMore() {
        val next = page + 1
        val callback = MessageListObserver(this, true)
        // Example: with page at 2, the request asks for page 3. On success page becomes 3 before
        // the observer runs. On failure page stays 2, and the next loadMore asks for 3 again.
        repository.loadMessages(next, PAGE_SIZE, userId, {
            if (it.success) page = next
            callback(it)
        }, MessageErrorHandler(this, true))
    }

    fun markAsRead(position: Int, id: String) {
        // The message is identified by id, and its list position goes only to
        // MessageCountCallback.
        repository.markMessageViewed(userId, id, MessageCountCallback(this, position), LogMessageAction)
    }

    companion object {
        const val PAGE_SIZE = 10
    }
}
