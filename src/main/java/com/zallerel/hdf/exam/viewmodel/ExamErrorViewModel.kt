/*
 * Builds an error-question chapter tree for the current user and subject, and starts error-rule
 * jobs that receive this view model. getErrorChapter fetches the menu, zeroes every qstNum, fills
 * each node with its error count plus its children's counts, then copies only entries with a
 * nonzero count into a new tree that it posts to resultMenuList. The current user and profession
 * subject are read from IUserService through ARouter at each call, and missing ids become 0.
 * Loading a rule, clearing by rule, clearing all errors and updating the rule are handed to
 * separate tasks or blocks run through launch.
 */
package com.zallerel.hdf.exam.viewmodel

import androidx.lifecycle.MutableLiveData
import com.alibaba.android.arouter.launcher.ARouter
import com.zallerel.hdf.exam.database.entity.ErrorRuleEntity
import com.zallerel.hdf.exam.entity.QuestionMenuResult
import app.exam.coroutine.CleanAllErrorTask
import app.exam.coroutine.ClearByRuleTask
import app.exam.coroutine.ExamErrorRepositoryInitializer
import app.exam.coroutine.UpdateRuleBlock
import app.exam.coroutine.resumeErrorRule
import app.exam.repository.ErrorRuleRepository
import app.exam.repository.ExamMenuRepository
import app.exam.repository.ExamSyncRepository
import com.zallerel.module_public.arch.BaseViewModelVm
import com.zallerel.module_public.module_service.IUserService

class ExamErrorViewModel : BaseViewModelVm() {

    val repository: ErrorRuleRepository by lazy(ExamErrorRepositoryInitializer(this))

    val syncRepository: ExamSyncRepository by lazy {
        ExamSyncRepository()
    }

    val chapterRepository: ExamMenuRepository by lazy {
        ExamMenuRepository()
    }

    val resultRule = MutableLiveData<ErrorRuleEntity>()
    val resultClean = MutableLiveData<Boolean>()


    val resultUpdate = MutableLiveData<Boolean>()
    val resultMenuList = MutableLiveData<List<QuestionMenuResult>>()

    fun getRuleResult(): MutableLiveData<ErrorRuleEntity> = resultRule

    fun getCleanResult(): MutableLiveData<Boolean> = resultClean

    fun getUpdateResult(): MutableLiveData<Boolean> = resultUpdate

    fun getMenuListResult(): MutableLiveData<List<QuestionMenuResult>> = resultMenuList

    fun getErrorChapter() {
        val professionSubject = ARouter.getInstance().navigation(IUserService::class.java).getProfessionSubject()
        val user = ARouter.getInstance().navigation(IUserService::class.java).getUser()
        launch({
            // A null data field gives an empty list, so an empty menu is posted rather than
            // nothing.
            val menuList = chapterRepository.fetchMenuData(professionSubject?.subjectId ?: 0, user?.id ?: 0, "0", true).data?.toMutableList()
                ?: mutableListOf()
            // This must finish before copyAndCleanList, because the filter keeps or drops entries
            // by the qstNum values set here.
            getErrorNum(menuList, user?.id ?: 0)
            val newList = mutableListOf<QuestionMenuResult>()
            copyAndCleanList(menuList, newList)
            resultMenuList.postValue(newList)
        }, isCheckNetwork = false)
    }

    fun getRule() {
        val professionSubject = ARouter.getInstance().navigation(IUserService::class.java).getProfessionSubject()
        val user = ARouter.getInstance().navigation(IUserService::class.java).getUser()
        launch({ resumeErrorRule(professionSubject, user) }, isCheckNetwork = false)
    }

    /**
     * Works in two passes: it zeroes qstNum across every subtree, then recomputes the counts from
     * the top-level entries downward.
     */
    suspend fun getErrorNum(menu: MutableList<QuestionMenuResult>?, userId: Long) {
        menu?.forEach {
            clearNum(it)
        }
        menu?.forEach {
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
    suspend fun getMenuErrorNum(questionMenuResult: QuestionMenuResult?, userId: Long): Int {
        questionMenuResult ?: return 0
        // A null count is taken as 0. For example, a node with its own count 2 and children
        // counting 1 and 0 stores 3, and the children keep 1 and 0.
        var num = repository.fetchRuleCount(questionMenuResult.id, userId).data ?: 0
        questionMenuResult.childrenPointList?.forEach {
            num += getMenuErrorNum(it, userId)
        }
        questionMenuResult.qstNum = num
        return num
    }

    fun clearByRule(
        errorRuleEntity: ErrorRuleEntity
    ) {
        launch({ ClearByRuleTask(this, errorRuleEntity)() }, isCheckNetwork = false)
    }

    fun cleanAllError() {
        val professionSubject = ARouter.getInstance().navigation(IUserService::class.java).getProfessionSubject()
        val user = ARouter.getInstance().navigation(IUserService::class.java).getUser()
        launch({ CleanAllErrorTask(this, professionSubject, user)() }, isCheckNetwork = false)
    }

    fun updateRule(num: Int) {
        val professionSubject = ARouter.getInstance().navigation(IUserService::class.java).getProfessionSubject()
        val user = ARouter.getInstance().navigation(IUserService::class.java).getUser()
        // UpdateRuleBlock is passed as the coroutine block itself, not wrapped in a lambda as in
        // the other calls.
        launch(UpdateRuleBlock(this, num, professionSubject, user), isCheckNetwork = false)
    }

    // Copies the entries that have errors, keeping only such children
    fun copyAndCleanList(
        sourceList: MutableList<QuestionMenuResult>,
        newList: MutableList<QuestionMenuResult>
    ) {
        sourceList.forEach {
            // An entry with count 0 is dropped together with its whole subtree. For example, a
            // parent at 3 with children at 1 and 0 is copied with only the first child.
            if (it.qstNum != 0) {
                val childList = mutableListOf<QuestionMenuResult>()
                if (it.childrenPointList != null) {
                    copyAndCleanList(it.childrenPointList!!.toMutableList(), childList)
                }
                // The copy gets its own filtered child list on the next line, so the source
                // entry's childrenPointList is left unchanged.
                val childNew = it.copy()
                childNew.childrenPointList = childList
                newList.add(childNew)
            }
        }
    }
}
