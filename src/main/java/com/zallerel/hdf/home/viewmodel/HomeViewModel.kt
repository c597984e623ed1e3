/*
 * Holds the home screen's data as six LiveData streams and fills them through HomeRepository.
 * loadBanner requests the banner for a user, and loadCourses starts five requests for a subject.
 * Each request gets its own observer and error handler built around this view model, so results
 * arrive separately and in no fixed order.
 */
package com.zallerel.hdf.home.viewmodel

import androidx.lifecycle.MutableLiveData
import app.home.data.HomeRepository
import app.home.viewmodel.observers.HomeBannerErrorHandler
import app.home.viewmodel.observers.HomeBannerObserver
import app.home.viewmodel.observers.HomeBookErrorHandler
import app.home.viewmodel.observers.HomeBookObserver
import app.home.viewmodel.observers.HomeLiveCoursesErrorHandler
import app.home.viewmodel.observers.HomeLiveCoursesObserver
import app.home.viewmodel.observers.HomeLivingErrorHandler
import app.home.viewmodel.observers.HomeLivingObserver
import app.home.viewmodel.observers.HomeNotifyErrorHandler
import app.home.viewmodel.observers.HomeNotifyObserver
import app.home.viewmodel.observers.HomeRepositoryLazy
import app.home.viewmodel.observers.HomeVideoCoursesErrorHandler
import app.home.viewmodel.observers.HomeVideoCoursesObserver
import cn.torlaro.module_arch.architecture.mvvm.BaseViewModel
import com.zallerel.hdf.home.entity.BookHomeEntity
import com.zallerel.hdf.home.entity.HomeBannerResult
import com.zallerel.hdf.home.entity.HomeNotifyEntity
import com.zallerel.hdf.home.entity.LiveHomeCourse
import com.zallerel.hdf.home.entity.LivingEntity
import com.zallerel.hdf.home.entity.VideoHomeCourse

/**
 * 首页数据：横幅、通知、图书、直播、正在直播、视频课程；失败时横幅、通知为 null，列表为空
 */
class HomeViewModel : BaseViewModel() {

    /**
     * These fields are public and mutable, so any code holding this view model can set them; the
     * screen only observes them.
     */
    val bannerData = MutableLiveData<HomeBannerResult>()
    val notifyData = MutableLiveData<HomeNotifyEntity>()
    val bookData = MutableLiveData<List<BookHomeEntity>>()
    val liveCourseData = MutableLiveData<List<LiveHomeCourse>>()
    val livingData = MutableLiveData<List<LivingEntity>>()
    val videoCourseData = MutableLiveData<List<VideoHomeCourse>>()

    /**
     * HomeRepositoryLazy builds the repository on first access, which is the first load call.
     * Kotlin's default lazy is synchronized, so concurrent first calls still share one instance.
     */
    private val repository: HomeRepository by lazy(HomeRepositoryLazy(this))

    fun loadBanner(userId: Long) {
        // Only the banner depends on the user id. It is loaded on its own, apart from the
        // subject-based content.
        repository.loadHomeBanner(userId, HomeBannerObserver(this), HomeBannerErrorHandler(this))
    }

    /**
     * 所选专业的通知、图书、直播与视频课程
     */
    fun loadCourses(subjectId: Long) {
        // Each section gets its own observer and handler pair, so every section succeeds or fails
        // independently. This method neither waits for nor combines the five results.
        repository.loadNotify(subjectId, HomeNotifyObserver(this), HomeNotifyErrorHandler(this))
        repository.loadBooks(subjectId, HomeBookObserver(this), HomeBookErrorHandler(this))
        repository.loadLiveCourses(subjectId, HomeLiveCoursesObserver(this), HomeLiveCoursesErrorHandler(this))
        repository.loadLivingList(subjectId, HomeLivingObserver(this), HomeLivingErrorHandler(this))
        repository.loadVideoCourses(subjectId, HomeVideoCoursesObserver(this), HomeVideoCoursesErrorHandler(this))
    }
}
