/*
 * Counts and clears the answer caches for the current user and subject, reading both afresh from
 * IUserService on every call. refresh fills the three count LiveData, and the clear methods call
 * the matching helpers, some directly and some inside launch. The repository is assigned outside
 * the visible declarations, through the provider called in init.
 */
package com.zallerel.hdf.exam.viewmodel

import androidx.lifecycle.MutableLiveData
import app.exam.coroutine.ExamSettingRepositoryProvider
import app.exam.coroutine.SettingCacheClearErrorHandler
import app.exam.coroutine.chapterSizeCoroutine
import app.exam.coroutine.clearCacheErrorHandler
import app.exam.coroutine.clearCacheFinishCoroutine
import app.exam.coroutine.clearChapterCache
import app.exam.coroutine.clearUnfinishCacheCoroutine
import app.exam.coroutine.examSettingUnFinishSizeCoroutine
import app.exam.coroutine.finishSizeCoroutine
import app.exam.repository.ExamSettingRepository2
import com.alibaba.android.arouter.launcher.ARouter
import com.zallerel.module_public.arch.BaseViewModelVm
import com.zallerel.module_public.module_service.IUserService

/**
 * 考试设置：章节、已交卷、未交卷答题缓存的条数与清空（当前用户、当前科目）
 */
class ExamSettingViewModel : BaseViewModelVm() {

    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var repository: ExamSettingRepository2

    init {
        // This runs before the LiveData fields declared below are initialized, because Kotlin runs
        // initializers and init blocks in textual order.
        ExamSettingRepositoryProvider(this).invoke()
    }

    val chapterSizeOf = MutableLiveData<Int>()
    val finishSizeOf = MutableLiveData<Int>()
    val unFinishSize = MutableLiveData<Int>()

    private val userService get() = ARouter.getInstance().navigation(IUserService::class.java)

    //刷新缓存数量
    fun refresh() {
        val subject = userService.getProfessionSubject()
        val user = userService.getUser()
        // The chapter and finished counts are requested directly; only the unfinished count goes
        // through launch, and it skips the network check.
        chapterSizeCoroutine(subject, user)
        finishSizeCoroutine(subject, user)
        launch({ examSettingUnFinishSizeCoroutine(this, subject, user) }, isCheckNetwork = false)
    }

    fun clearChapterCache() {
        val subject = userService.getProfessionSubject()
        val user = userService.getUser()
        launch({ clearChapterCache(this, subject, user) }, SettingCacheClearErrorHandler(this), false)
    }

    fun clearFinishedCache() {
        val subject = userService.getProfessionSubject()
        val user = userService.getUser()
        launch({ clearCacheFinishCoroutine(subject, user) }, { code, message -> clearCacheErrorHandler(code, message) }, false)
    }

    fun clearUnFinishCache() {
        clearUnfinishCacheCoroutine(userService.getProfessionSubject(), userService.getUser())
    }

    //清空全部：章节、已交卷、未交卷
    fun clearAllCache() {
        val subject = userService.getProfessionSubject()
        val user = userService.getUser()
        launch({
            clearChapterCache(this, subject, user)
            clearCacheFinishCoroutine(subject, user)
        }, SettingCacheClearErrorHandler(this), false)
        // The unfinished cache is cleared outside the launched block, so
        // SettingCacheClearErrorHandler does not cover it.
        clearUnfinishCacheCoroutine(subject, user)
    }
}
