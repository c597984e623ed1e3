/*
 * Keeps the paging state for one product's reviews and exposes the results as LiveData. The
 * repository, the callbacks and the error handlers come from other classes, which receive this
 * view model and an append flag; they feed the three LiveData fields.
 */
package com.zallerel.hdf.appraise.viewmodel

import androidx.lifecycle.MutableLiveData
import app.appraise.callbacks.AppraiseErrorCallback
import app.appraise.callbacks.AppraiseListCallback
import app.appraise.callbacks.AppraiseLoadErrorCallback
import app.appraise.callbacks.AppraiseRepositoryProvider
import app.appraise.callbacks.AppraiseSubmitCallback
import cn.torlaro.module_arch.architecture.mvvm.BaseViewModel
import com.alibaba.android.arouter.launcher.ARouter
import com.zallerel.hdf.appraise.entity.AppraiseEntity
import com.zallerel.module_public.entity.LoadDataEvent
import com.zallerel.module_public.entity.LoadErrorEvent
import com.zallerel.module_public.module_service.IUserService

/**
 * 商品的评价：refresh 加载第一页，loadMore 加载下一页，addAppraise 以当前用户添加一条评价，成功后 successData 为 true
 */
class AppraiseViewModel : BaseViewModel() {

    private val repository by lazy(AppraiseRepositoryProvider(this))
    val listData = MutableLiveData<LoadDataEvent<List<AppraiseEntity>>>()
    val errorData = MutableLiveData<LoadErrorEvent>()
    val successData = MutableLiveData<Boolean>()
    /**
     * The last page loaded successfully; set back to 1 by refresh.
     */
    private var page = 1

    fun refresh(id: Long, type: String) {
        // Reset before the request, so a later loadMore asks for page 2 even while this refresh is
        // still running.
        page = 1
        repository.loadAppraiseList(id, type, page, PAGE_SIZE, AppraiseListCallback(this, false), AppraiseLoadErrorCallback(this, false))
    }

    fun loadMore(id: Long, type: String) {
        val next = page + 1
        repository.loadAppraiseList(id, type, next, PAGE_SIZE, {
            // The counter moves only on success: with page at 3, a failed request for page 4
            // leaves 3, so the next loadMore asks for 4 again.
            if (it.success) page = next
            AppraiseListCallback(this, true)(it)
        }, AppraiseLoadErrorCallback(this, true))
    }

    fun addAppraise(id: Long, type: String, name: String, content: String) {
        val user = ARouter.getInstance().navigation(IUserService::class.java).getUser()
        uiResource.showProcessed("提交中...")
        // With no signed-in user, the id sent is 0.
        repository.addAppraise(id, user?.id ?: 0L, type, name, content, AppraiseSubmitCallback(this), AppraiseErrorCallback(this))
    }

    companion object {
        private const val PAGE_SIZE = 10
    }
}
