/*
 * Holds profession selection state. loadProfessionList and loadSelectedProfession ask
 * UserRepository for data through handler objects that hold the view model and can fill resultList
 * and resultSubject, which screens read through the read-only getters. saveProfessionSubject first
 * looks up the local user. If one exists, it launches UpdateProfessionCoroutine and sends errors
 * to UpdateProfessionErrorCoroutine. If not, it saves the subject through the repository and sets
 * resultSave to true at once.
 */
package com.zallerel.hdf.user.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.user.data.UserRepository
import app.user.viewmodel.callback.ProfessionErrorHandler
import app.user.viewmodel.callback.ProfessionListHandler
import app.user.viewmodel.callback.ProfessionRepositoryInit
import app.user.viewmodel.callback.ProfessionSubjectHandler
import app.user.viewmodel.callback.UpdateProfessionCoroutine
import app.user.viewmodel.callback.UpdateProfessionErrorCoroutine
import cn.torlaro.module_arch.architecture.mvvm.UiStateResource
import com.zallerel.module_public.arch.BaseViewModelVm
import com.zallerel.module_public.entity.ProfessionItemEntity
import com.zallerel.module_public.entity.ProfessionSubjectEntity

/**
 * 选择专业：专业列表、当前选择的专业、保存选择（服务器 + 本地）
 */
class ProfessionViewModel : BaseViewModelVm() {

    companion object {
        /**
         * Gives outside handlers access to the view model's uiState.
         */
        fun uiStateOf(viewModel: ProfessionViewModel): UiStateResource = viewModel.uiState
    }

    val resultList = MutableLiveData<List<ProfessionItemEntity>>()

    val resultSubject = MutableLiveData<ProfessionSubjectEntity>()

    val resultSave = MutableLiveData<Boolean>()

    /**
     * Created on first use by ProfessionRepositoryInit.
     */
    val repository: UserRepository by lazy(ProfessionRepositoryInit(this))

    fun getProfessionList(): LiveData<List<ProfessionItemEntity>> = resultList

    fun getSelectedProfession(): LiveData<ProfessionSubjectEntity> = resultSubject

    fun getProfessionUpdateResult(): LiveData<Boolean> = resultSave

    fun loadProfessionList() {
        uiState.showProcessed("正在加载专业列表")
        repository.getProfessionList(ProfessionListHandler(this), ProfessionErrorHandler(this))
    }

    //还没有选择过专业时不提示
    fun loadSelectedProfession() {
        // Errors go to an empty lambda, so resultSubject keeps its previous value.
        repository.getLocalProfessionSubject(ProfessionSubjectHandler(this)) { _, _ -> }
    }

    fun saveProfessionSubject(subject: ProfessionSubjectEntity) {
        uiState.showProcessed("正在保存专业")
        repository.getLocalUser({ user ->
            launch({ UpdateProfessionCoroutine(this, user, subject)() },
                { code, message -> UpdateProfessionErrorCoroutine(this)(code, message) }, false)
        }, { _, _ ->
            //未登录时只保存在本地
            repository.saveProfessionSubject(subject)
            // Set synchronously with value, so observers see true as soon as the local save
            // returns.
            resultSave.value = true
        })
    }
}
