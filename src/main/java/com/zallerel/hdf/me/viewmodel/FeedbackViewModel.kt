package com.zallerel.hdf.me.viewmodel

import androidx.lifecycle.MutableLiveData

import com.alibaba.android.arouter.launcher.ARouter
import com.zallerel.module_public.arch.BaseViewModelVm
import com.zallerel.module_public.module_service.IUserService

import java.io.File

class FeedbackViewModel : BaseViewModelVm() {
    private val repository by lazy(RepositoryInitializer(this))
    val resultUpload = MutableLiveData<List<String>>()//上传图片
    val resultCommit = MutableLiveData<Boolean>()
    val resultUploadError = MutableLiveData<String>()
    /**
     * Errors are reported through CommitErrorCallback, not thrown to the caller.
     */
    fun commit(content: String, mobile: String, questionType: Int, mobileModel: String, appVersion: String, imageList: List<String>) {
        getUiState().showProcessed("提交信息中，请稍等")
        val user = ARouter.getInstance().navigation(IUserService::class.java).getUserHdfInfo()
        // A missing user is sent as id 0 rather than blocking the submission.
        val userId = user?.id ?: 0L
        repository.submitFeedback(userId, content, mobile, questionType, mobileModel, appVersion, imageList, CommitSuccessCallback(this), CommitErrorCallback(this))
    }

    fun uploadImgList(list: List<File>) {
        getUiState().showProcessed("正在上传图片中，请稍等")
        // Upload results arrive through resultUpload, and failures through resultUploadError.
        launch(UploadImagesBlock(this, list), UploadImagesErrorCallback(this))
    }
}
