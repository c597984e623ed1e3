/*
 * Submits user feedback and uploads feedback images, and exposes LiveData fields for upload,
 * commit and upload-error results. commit shows a progress message, then hands the current user id
 * and the form fields to the lazily created repository with submit and error callbacks.
 * uploadImgList shows its own progress message and runs the upload as a coroutine with a
 * code-and-message error handler.
 */
package com.zallerel.hdf.me.viewmodel

import androidx.lifecycle.MutableLiveData

import com.alibaba.android.arouter.launcher.ARouter
import com.zallerel.module_public.arch.BaseViewModelVm
import com.zallerel.module_public.module_service.IUserService

import app.me.viewmodel.callbacks.FeedbackErrorCallback
import app.me.viewmodel.callbacks.FeedbackRepositoryLazy
import app.me.viewmodel.callbacks.FeedbackSubmitCallback
import app.me.viewmodel.callbacks.uploadImgListCoroutine
import app.me.viewmodel.callbacks.uploadTipCoroutine

import java.io.File

class FeedbackViewModel : BaseViewModelVm() {
    /**
     * FeedbackRepositoryLazy builds this on first use, including a first call to repositoryOf, and
     * receives this view model.
     */
    private val repository by lazy(FeedbackRepositoryLazy(this))
    val resultUpload = MutableLiveData<MutableList<String>>()//上传图片
    val resultCommit = MutableLiveData<String>()
    val resultUploadError = MutableLiveData<Boolean>()
    /**
     * Errors are reported through FeedbackErrorCallback, not thrown to the caller.
     */
    fun commit(content: String, mobile: String, questionType: Int, mobileModel: String, appVersion: String, imageList: List<String>) {
        getUiState().showProcessed("提交信息中，请稍等")
        val user = ARouter.getInstance().navigation(IUserService::class.java).getUserHdfInfo()
        // This falls back to 0 when no user info is available, so the submission still goes ahead
        // without a logged-in user.
        val userId = user?.id ?: 0L
        repository.submitFeedback(userId, content, mobile, questionType, mobileModel, appVersion, imageList, FeedbackSubmitCallback(this), FeedbackErrorCallback(this))
    }

    fun repositoryOf() = repository

    fun uploadImgList(list: List<File>) {
        getUiState().showProcessed("正在上传图片中，请稍等")
        // Upload results arrive through resultUpload, and failures through resultCommit.
        launch({ uploadImgListCoroutine(this, list) }, { code, message -> uploadTipCoroutine(this, code, message) })
    }
}
