/*
 * Feeds the news screen from HomeRepository with three separate loads: a banner list, a fixed-size
 * hot-news list and a paged news list. Only the paged list keeps state. refresh records the
 * subject and resets the page, and loadMore reuses that subject and advances the page only when
 * the response reports success.
 */
package com.zallerel.hdf.home.viewmodel

import androidx.lifecycle.MutableLiveData
import app.home.data.HomeRepository
import app.home.viewmodel.observers.BannerFailureAction
import app.home.viewmodel.observers.BannerListCallback
import app.home.viewmodel.observers.NewsFailureAction
import app.home.viewmodel.observers.NewsListCallback
import app.home.viewmodel.observers.NewsLoadErrorCallback
import app.home.viewmodel.observers.NewsPageCallback
import app.home.viewmodel.observers.NewsRepositoryFactory
import cn.torlaro.module_arch.architecture.mvvm.BaseViewModel
import com.zallerel.hdf.home.entity.HomeNewsEntity
import com.zallerel.module_public.entity.BannerEntity
import com.zallerel.module_public.entity.LoadDataEvent
import com.zallerel.module_public.entity.LoadErrorEvent

/**
 * 资讯：轮播图、首页热点新闻（articleList）与分页的资讯列表（loadDataEvent / loadErrorEvent）；
 * 加载失败时 bannerLoadState、articleLoadState 为 false
 */
class NewsViewModel : BaseViewModel() {

    val bannerList = MutableLiveData<List<BannerEntity>>()
    val bannerLoadState = MutableLiveData<Boolean>()
    val articleList = MutableLiveData<List<HomeNewsEntity.Article>>()
    val articleLoadState = MutableLiveData<Boolean>()
    val loadDataEvent = MutableLiveData<LoadDataEvent<List<HomeNewsEntity.Article>>>()
    val loadErrorEvent = MutableLiveData<LoadErrorEvent>()

    private val repository: HomeRepository by lazy(NewsRepositoryFactory(this))

    // 资讯列表的专业与已加载到的页
    private var subjectId = 0L
    /**
     * Before any refresh, subjectId is 0, and loadMore would request page 2 for it.
     */
    private var page = 1

    fun loadBanner() {
        repository.loadBanners(BannerListCallback(this), BannerFailureAction(this))
    }

    fun loadHotNews(subjectId: Long) {
        // This always requests page 1 with HOT_NEWS_SIZE items under TAG_HOT. It neither reads nor
        // changes subjectId or page, so it is independent of the paged list.
        repository.loadNews(subjectId, 1, HOT_NEWS_SIZE, TAG_HOT, NewsListCallback(this), NewsFailureAction(this))
    }

    fun refresh(subjectId: Long) {
        this.subjectId = subjectId
        page = 1
        // The boolean given to both callbacks is false here and true in loadMore.
        repository.loadNews(subjectId, page, PAGE_SIZE, TAG_NEWS, NewsPageCallback(this, false), NewsLoadErrorCallback(this, false))
    }

    // 下一页加载成功后才算已加载，失败后重试的仍是这一页
    fun loadMore() {
        val next = page + 1
        val callback = NewsPageCallback(this, true)
        // Example: after refresh(7) and one successful loadMore, page is 2. A failing next call
        // requests 3 and leaves page at 2, so a retry asks for 3 again.
        repository.loadNews(subjectId, next, PAGE_SIZE, TAG_NEWS, {
            if (it.success) page = next
            callback(it)
        }, NewsLoadErrorCallback(this, true))
    }

    companion object {
        // 文章标签：1 热点，2 资讯
        const val TAG_HOT = 1
        const val TAG_NEWS = 2
        const val HOT_NEWS_SIZE = 5
        /**
         * This size applies only to the paged list; hot news uses HOT_NEWS_SIZE.
         */
        const val PAGE_SIZE = 10
    }
}
