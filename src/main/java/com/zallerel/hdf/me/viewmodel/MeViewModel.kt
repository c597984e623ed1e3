/*
 * Loads and updates the current user's profile, avatar, profession subject and claimable coupon
 * count, and declares LiveData fields for each kind of result. Each method calls the lazily
 * created repository and passes callback objects, most of them built with this view model. The
 * coupon, avatar and upload calls first read the logged-in user through IUserService. The avatar
 * and upload calls show an error instead of reaching the repository when no user exists.
 */
package com.zallerel.hdf.me.viewmodel

import androidx.lifecycle.MutableLiveData

import cn.torlaro.module_arch.architecture.mvvm.BaseViewModel

import com.alibaba.android.arouter.launcher.ARouter
import com.zallerel.hdf.me.entity.MeCoupon
import com.zallerel.module_public.entity.ProfessionSubjectEntity
import com.zallerel.module_public.entity.ResultDataBase
import com.zallerel.module_public.entity.User
import com.zallerel.module_public.module_service.IUserService

import app.me.viewmodel.callbacks.AvatarErrorCallback
import app.me.viewmodel.callbacks.AvatarUpdateCallback
import app.me.viewmodel.callbacks.EmptyErrorCallback
import app.me.viewmodel.callbacks.MeCouponCountCallback
import app.me.viewmodel.callbacks.MeCouponErrorCallback
import app.me.viewmodel.callbacks.MeErrorCallback
import app.me.viewmodel.callbacks.MeRepositoryLazy
import app.me.viewmodel.callbacks.MeUserCallback
import app.me.viewmodel.callbacks.ProfessionSubjectCallback
import app.me.viewmodel.callbacks.UploadErrorCallback
import app.me.viewmodel.callbacks.ValueUpdateCallback

import java.io.File

class MeViewModel : BaseViewModel() {
    private val repository by lazy(MeRepositoryLazy(this))
    val user = MutableLiveData<User>()
    val profession = MutableLiveData<ProfessionSubjectEntity>()
    val resultUpdateAvatar = MutableLiveData<String>()
    val resultUploadResult = MutableLiveData<String>()//上传图片结果
    // 优惠券可领取个数
    val resultCoupon = MutableLiveData<Int>()

    /**
     * success and error are vars, so a caller can swap these handlers before getUbUseCouponNum
     * passes them to the repository.
     */
    var success : (ResultDataBase<List<MeCoupon>>) -> Unit = MeCouponCountCallback(this)

    var error : (String ,String) -> Unit = MeCouponErrorCallback(this)

    /**
     * 获取用户可用优惠券个数
     */
    fun getUbUseCouponNum() {
        ARouter.getInstance().navigation(IUserService::class.java).getUserHdfInfo()?.let {
            // Without user info, or with an id of 0 or less, no request is made and nothing is
            // reported to the UI.
            if(it.id > 0){
                repository.getCouponList(it.id, 5, success, error)
            }
        }
    }

    fun getUserInfo() {
        repository.loadUser(MeUserCallback(this), MeErrorCallback(this))
    }


    fun updateAvatar(avatar: String) {
        getUiState().showToast("正在设置头像中")
        val user = ARouter.getInstance().navigation(IUserService::class.java).getUserHdfInfo()
        // This is an Elvis operator with an early return, so afterwards the compiler treats user
        // as non-null. The toast above has already been shown even when this branch runs.
        user ?: let {
            getUiState().showError("-1", "请先登录")
            return
        }
        repository.updateAvatar(user.id, avatar, AvatarUpdateCallback(this, avatar, user), AvatarErrorCallback(this))
    }

    fun uploadImage(file: File) {
        getUiState().showToast("正在上传头像中")
        val user = ARouter.getInstance().navigation(IUserService::class.java).getUserHdfInfo()
        user ?: let {
            getUiState().showError("-1", "请先登录")
            return
        }
        repository.uploadImage(user.id, file, ValueUpdateCallback(this), UploadErrorCallback(this))
    }

    fun getProfession() {
        repository.loadProfession(ProfessionSubjectCallback(this), EmptyErrorCallback)
    }
}
