/*
 * Acts as the single entry point the home screen uses for data. Every load method passes its
 * arguments and callbacks unchanged to the remote model, so results still arrive later through the
 * callbacks. Both models are created on first access through lazy delegates, and their factories
 * bind each new model back to this repository through bindRepository and setRepository. Because
 * getRemoteModel reads remoteModelLazy, the first load call creates the HomeRemoteModel and later
 * calls reuse it.
 */
package app.home.data

import cn.torlaro.module_arch.architecture.data.BaseDataSource
import cn.torlaro.module_arch.architecture.data.BaseRepository

import com.zallerel.hdf.home.entity.BookHomeEntity
import com.zallerel.hdf.home.entity.HomeBannerResult
import com.zallerel.hdf.home.entity.HomeNewsEntity
import com.zallerel.hdf.home.entity.HomeNotifyEntity
import com.zallerel.hdf.home.entity.LiveHomeCourse
import com.zallerel.hdf.home.entity.LivingEntity
import com.zallerel.hdf.home.entity.MessageResultEntity
import com.zallerel.hdf.home.entity.VideoHomeCourse
import com.zallerel.module_public.entity.BannerEntity
import com.zallerel.module_public.entity.ResultDataBase

class HomeRepository : HomeApi, HomeDataSource, BaseRepository() {

    /**
     * Kotlin's default lazy is synchronized, so HomeRemoteModelLazy runs only once, on the first
     * read of value, and its result is cached.
     */
    val remoteModelLazy = lazy(HomeRemoteModelLazy(this))
    /**
     * This delegate is built the same way, so the local model is also created on first read and
     * bound to this repository.
     */
    val localModelLazy = lazy(HomeLocalModelLazy(this))

    companion object {
        // The lazy factories cast this BaseDataSource result back to the concrete model type, so
        // setRepository must return a model of that type or the cast throws.
        fun bindRepository(repository: HomeRepository, ds: BaseDataSource): BaseDataSource {
            return repository.setRepository(ds)
        }
    }

    /**
     * Reading value here is what creates the remote model the first time.
     */
    fun getRemoteModel(): HomeRemoteModel = remoteModelLazy.value

    fun loadBooks(
        id: Long,
        success: (ResultDataBase<List<BookHomeEntity>>) -> Unit,
        error: (msg: String, code: String) -> Unit
    ) {
        getRemoteModel().loadBooks(id, success, error)
    }

    fun loadLiveCourses(
        id: Long,
        success: (ResultDataBase<Map<String, List<LiveHomeCourse>>>) -> Unit,
        error: (msg: String, code: String) -> Unit
    ) {
        getRemoteModel().loadLiveCourses(id, success, error)
    }

    fun loadVideoCourses(
        id: Long,
        success: (ResultDataBase<Map<String, List<VideoHomeCourse>>>) -> Unit,
        error: (msg: String, code: String) -> Unit
    ) {
        getRemoteModel().loadVideoCourses(id, success, error)
    }

    fun loadLivingList(
        id: Long,
        success: (ResultDataBase<MutableList<LivingEntity>>) -> Unit,
        error: (msg: String, code: String) -> Unit
    ) {
        getRemoteModel().loadLivingList(id, success, error)
    }

    fun loadNotify(
        id: Long,
        success: (ResultDataBase<HomeNotifyEntity>) -> Unit,
        error: (msg: String, code: String) -> Unit
    ) {
        getRemoteModel().loadNotify(id, success, error)
    }

    fun loadBanners(
        success: (ResultDataBase<List<BannerEntity>>) -> Unit,
        error: (msg: String, code: String) -> Unit
    ) {
        getRemoteModel().loadBanners(success, error)
    }

    /**
     * The argument order must match the remote signature, which is id, page, pageSize, tag.
     */
    fun loadNews(
        id: Long,
        page: Int,
        pageSize: Int,
        tag: Int,
        success: (ResultDataBase<HomeNewsEntity>) -> Unit,
        error: (msg: String, code: String) -> Unit
    ) {
        getRemoteModel().loadNews(id, page, pageSize, tag, success, error)
    }

    /**
     * Both callbacks go straight to the remote call, so a failure to mark the message reaches
     * error with its message and code.
     */
    fun markMessageViewed(
        userId: Long,
        messageId: String,
        success: (ResultDataBase<Any>) -> Unit,
        error: (msg: String, code: String) -> Unit
    ) {
        getRemoteModel().markMessageViewed(userId, messageId, success, error)
    }

    fun loadHomeBanner(
        userId: Long,
        success: (ResultDataBase<HomeBannerResult>) -> Unit,
        error: (msg: String, code: String) -> Unit
    ) {
        getRemoteModel().loadHomeBanner(userId, success, error)
    }

    /**
     * This keeps the same page, pageSize, userId order as the remote model's loadMessages.
     */
    fun loadMessages(
        page: Int,
        pageSize: Int,
        userId: Long,
        success: (ResultDataBase<MessageResultEntity>) -> Unit,
        error: (msg: String, code: String) -> Unit
    ) {
        getRemoteModel().loadMessages(page, pageSize, userId, success, error)
    }
}
