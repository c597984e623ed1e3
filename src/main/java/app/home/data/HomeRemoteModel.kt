/*
 * Sends the home screen's network requests. Each method asks HomeService.client() for one call's
 * stream and subscribes an ObserverResult made from the caller's success and error callbacks and
 * the compositeDisposable inherited from BaseModel. No method returns a result: data comes back
 * only through success, and failures come back through error as a message string and a code
 * string. The class declares no fields of its own. HomeRepository forwards to one lazily created
 * instance that is bound to it through HomeRemoteModelLazy.
 */
package app.home.data

import cn.torlaro.module_arch.architecture.data.BaseModel
import cn.torlaro.module_arch.extend.subscribeResult
import cn.torlaro.module_network.ObserverResult

import com.zallerel.hdf.home.entity.BookHomeEntity
import com.zallerel.hdf.home.entity.HomeBannerResult
import com.zallerel.hdf.home.entity.HomeNewsEntity
import com.zallerel.hdf.home.entity.HomeNotifyEntity
import com.zallerel.hdf.home.entity.LiveHomeCourse
import com.zallerel.hdf.home.entity.LivingEntity
import com.zallerel.hdf.home.entity.MessageResultEntity
import com.zallerel.hdf.home.entity.VideoHomeCourse
import com.zallerel.hdf.home.net.HomeService
import com.zallerel.module_public.entity.BannerEntity
import com.zallerel.module_public.entity.ResultDataBase

/**
 * 远程处理模型层
 */
class HomeRemoteModel : BaseModel(), HomeApi {

    /**
     * This loader takes no id, unlike the others, and its banner list comes from
     * getHomeNewsBanner.
     */
    fun loadBanners(
        success: (ResultDataBase<List<BannerEntity>>) -> Unit,
        error: (msg: String, code: String) -> Unit
    ) {
        // Every request hands the same compositeDisposable to its ObserverResult, so all
        // subscriptions of this model share one container.
        HomeService.client()
            .getHomeNewsBanner()
            .subscribeResult(ObserverResult(success, error, compositeDisposable))
    }

    /**
     * The id goes to getHomeBook unchanged, and success gets the book list wrapped in
     * ResultDataBase.
     */
    fun loadBooks(
        id: Long,
        success: (ResultDataBase<List<BookHomeEntity>>) -> Unit,
        error: (msg: String, code: String) -> Unit
    ) {
        HomeService.client()
            .getHomeBook(id)
            .subscribeResult(ObserverResult(success, error, compositeDisposable))
    }

    /**
     * The success payload is a map from String keys to lists of live courses.
     */
    fun loadLiveCourses(
        id: Long,
        success: (ResultDataBase<Map<String, List<LiveHomeCourse>>>) -> Unit,
        error: (msg: String, code: String) -> Unit
    ) {
        HomeService.client()
            .getHomeLive(id)
            .subscribeResult(ObserverResult(success, error, compositeDisposable))
    }

    fun loadVideoCourses(
        id: Long,
        success: (ResultDataBase<Map<String, List<VideoHomeCourse>>>) -> Unit,
        error: (msg: String, code: String) -> Unit
    ) {
        HomeService.client()
            .getHomeVideo(id)
            .subscribeResult(ObserverResult(success, error, compositeDisposable))
    }

    /**
     * The payload is a MutableList, so whoever receives it can edit it in place.
     */
    fun loadLivingList(
        id: Long,
        success: (ResultDataBase<MutableList<LivingEntity>>) -> Unit,
        error: (msg: String, code: String) -> Unit
    ) {
        HomeService.client()
            .getLivingList(id)
            .subscribeResult(ObserverResult(success, error, compositeDisposable))
    }

    fun loadNotify(
        id: Long,
        success: (ResultDataBase<HomeNotifyEntity>) -> Unit,
        error: (msg: String, code: String) -> Unit
    ) {
        HomeService.client()
            .getNotifyMessage(id)
            .subscribeResult(ObserverResult(success, error, compositeDisposable))
    }

    /**
     * The four query values go to getNewsList in the order id, page, pageSize, tag. Swapping page
     * and pageSize would still compile, because both are Int.
     */
    fun loadNews(
        id: Long,
        page: Int,
        pageSize: Int,
        tag: Int,
        success: (ResultDataBase<HomeNewsEntity>) -> Unit,
        error: (msg: String, code: String) -> Unit
    ) {
        HomeService.client()
            .getNewsList(id, page, pageSize, tag)
            .subscribeResult(ObserverResult(success, error, compositeDisposable))
    }

    /**
     * messageId is a String while userId is a Long, and the success payload is typed only as Any.
     */
    fun markMessageViewed(
        userId: Long,
        messageId: String,
        success: (ResultDataBase<Any>) -> Unit,
        error: (msg: String, code: String) -> Unit
    ) {
        HomeService.client()
            .setMessageViewed(userId, messageId)
            .subscribeResult(ObserverResult(success, error, compositeDisposable))
    }

    /**
     * Unlike loadBanners, this call is per user, uses getHomeBanner and returns a
     * HomeBannerResult.
     */
    fun loadHomeBanner(
        userId: Long,
        success: (ResultDataBase<HomeBannerResult>) -> Unit,
        error: (msg: String, code: String) -> Unit
    ) {
        HomeService.client()
            .getHomeBanner(userId)
            .subscribeResult(ObserverResult(success, error, compositeDisposable))
    }

    /**
     * getMessageList receives userId first and then page, which is the reverse of this method's
     * parameter order.
     */
    fun loadMessages(
        page: Int,
        pageSize: Int,
        userId: Long,
        success: (ResultDataBase<MessageResultEntity>) -> Unit,
        error: (msg: String, code: String) -> Unit
    ) {
        HomeService.client()
            .getMessageList(userId, page)
            .subscribeResult(ObserverResult(success, error, compositeDisposable))
    }
}
