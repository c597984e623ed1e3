package com.zallerel.hdf.exam.viewmodel

import androidx.lifecycle.MutableLiveData
import com.alibaba.android.arouter.launcher.ARouter
import com.zallerel.hdf.exam.database.entity.ErrorRuleEntity
import com.zallerel.hdf.exam.entity.QuestionMenuResult
import com.zallerel.hdf.exam.model.contract.ExamSyncContract
import com.zallerel.hdf.exam.model.repository.ExamErrorRepository
import app.exam.repository.ExamMenuRepository
import com.zallerel.hdf.exam.model.repository.ExamSyncRepository
import com.zallerel.module_public.arch.BaseViewModelVm
import com.zallerel.module_public.module_service.IUserService

class ExamErrorViewModel : BaseViewModelVm() {

    private val repository: ExamErrorRepository by lazy {
        ExamErrorRepository()
    }

    private val syncRepository: ExamSyncContract.Repository by lazy {
        ExamSyncRepository()
    }

    private val chapterRepository: ExamMenuRepository by lazy {
        ExamMenuRepository()
    }

    private val resultRule = MutableLiveData<ErrorRuleEntity>()
    private val resultClean = MutableLiveData<Boolean>()


    private val resultUpdate = MutableLiveData<Boolean>()
    private val resultMenuList = MutableLiveData<List<QuestionMenuResult>>()

    fun getRuleResult(): MutableLiveData<ErrorRuleEntity> = resultRule

    fun getCleanResult(): MutableLiveData<Boolean> = resultClean

    fun getUpdateResult(): MutableLiveData<Boolean> = resultUpdate

    fun getMenuListResult(): MutableLiveData<List<QuestionMenuResult>> = resultMenuList

    fun getErrorChapter() {
        // The subject and user are read once, before the coroutine starts, so the request uses the
        // values current at the call.
        val professionSubject = ARouter.getInstance().navigation(IUserService::class.java).getProfessionSubject()
        val user = ARouter.getInstance().navigation(IUserService::class.java).getUser()
        launch({
            // A null data result gives an empty list, so an empty menu is posted instead of
            // skipping the update.
            val menuList = chapterRepository.getMenuList(professionSubject, user).data?.toMutableList()
                ?: mutableListOf()
            // Counts must be filled in before filtering, because copyAndCleanList drops every
            // entry whose qstNum is 0.
            getErrorNum(menuList, user.id)
            val newList = mutableListOf<QuestionMenuResult>()
            copyAndCleanList(menuList, newList)
            resultMenuList.postValue(newList)
        }, isShowLoading = false)
    }

    fun getRule() {
        val professionSubject = ARouter.getInstance().navigation(IUserService::class.java).getProfessionSubject()
        val user = ARouter.getInstance().navigation(IUserService::class.java).getUser()
        launch({
            resultRule.postValue(repository.getRule(professionSubject, user).data)
        }, isShowLoading = false)
    }

    private suspend fun getErrorNum(menu: MutableList<QuestionMenuResult>, userId: Long) {
        // All counts are zeroed first so an entry the fetch never reaches cannot keep a stale
        // qstNum from an earlier load.
        menu.forEach {
            clearNum(it)
        }
        menu.forEach {
            getMenuErrorNum(it, userId)
        }
    }

    private fun clearNum(questionMenuResult: QuestionMenuResult) {
        questionMenuResult.qstNum = 0
        questionMenuResult.childrenPointList?.forEach {
            clearNum(it)
        }
    }

    // Sums the error count of this entry and all its children and stores it in qstNum
    private suspend fun getMenuErrorNum(questionMenuResult: QuestionMenuResult, userId: Long): Int {
        // A null count from the repository is taken as 0 errors. For a parent with its own count 2
        // and children with 3 and 0, qstNum becomes 5.
        var num = repository.fetchRuleCount(questionMenuResult.id, userId).data ?: 0
        questionMenuResult.childrenPointList?.forEach {
            num += getMenuErrorNum(it, userId)
        }
        // Set after the children are summed, so every node holds the total of its own subtree, not
        // just its own count.
        questionMenuResult.qstNum = num
        return num
    }

    fun clearByRule(
        errorRuleEntity: ErrorRuleEntity
    ) {
        launch({
            repository.clearByRule(errorRuleEntity)
            // Posted only after the clear finishes without throwing.
            resultClean.postValue(true)
        }, isShowLoading = false)
    }

    fun cleanAllError() {
        val professionSubject = ARouter.getInstance().navigation(IUserService::class.java).getProfessionSubject()
        val user = ARouter.getInstance().navigation(IUserService::class.java).getUser()
        launch({
            repository.cleanAllError(professionSubject, user)
            resultClean.postValue(true)
        }, isShowLoading = false)
    }

    fun updateRule(num: Int) {
        val professionSubject = ARouter.getInstance().navigation(IUserService::class.java).getProfessionSubject()
        val user = ARouter.getInstance().navigation(IUserService::class.java).getUser()
        launch({
            repository.updateRule(num, professionSubject, user)
            resultUpdate.postValue(true)
        }, isShowLoading = false)
    }

    // Copies the entries that have errors, keeping only such children
    private fun copyAndCleanList(
        sourceList: MutableList<QuestionMenuResult>,
        newList: MutableList<QuestionMenuResult>
    ) {
        sourceList.forEach {
            if (it.qstNum != 0) {
                val childList = mutableListOf<QuestionMenuResult>()
                if (it.childrenPointList != null) {
                    copyAndCleanList(it.childrenPointList!!.toMutableList(), childList)
                }
                // The copy gets its own filtered child list, so the menu list from the repository
                // keeps its full tree; a parent with nonzero qstNum can end up with an empty child
                // list if its count comes only from its own entry.
                val childNew = it.copy()
                childNew.childrenPointList = childList
                newList.add(childNew)
            }
        }
    }
}
