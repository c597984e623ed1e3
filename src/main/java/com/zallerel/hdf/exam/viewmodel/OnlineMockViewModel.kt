/*
 * Drives an online mock exam screen: it submits drill or exam answer sheets in coroutines started
 * with the base view model's launch, and loads the current user's ranking into resultPersonData.
 * Observers read that ranking through getPersonDataResult. A drill submission first shows a
 * progress message on uiState and sends failures to showFailed.
 */
package com.zallerel.hdf.exam.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.alibaba.android.arouter.launcher.ARouter
import com.zallerel.hdf.exam.entity.QuestionAnswerSheet
import com.zallerel.hdf.exam.entity.RankingData
import app.exam.coroutine.commitDrillCoroutine
import app.exam.coroutine.onlineMockRepositoryProvider
import app.exam.coroutine.CommitExamCoroutine
import com.zallerel.module_public.arch.BaseViewModelVm
import com.zallerel.module_public.module_service.IUserService

/**
 * 线上模考练习
 */
class OnlineMockViewModel : BaseViewModelVm() {
    /**
     * The repository is built lazily, on first use.
     */
    val repository by lazy(onlineMockRepositoryProvider(this))

    val resultPersonData = MutableLiveData<RankingData>()

    /**
     * Hands out the mutable holder typed as LiveData, so observers can read values but cannot set
     * them.
     */
    fun getPersonDataResult(): LiveData<RankingData> = resultPersonData

    fun commitDrill(mockId: Long, sheet: QuestionAnswerSheet) {
        uiState.showProcessed("正在提交答题数据")
        // The second lambda takes the failure message and shows it on uiState, replacing the
        // progress message shown just before.
        launch({ commitDrillCoroutine(this, sheet, mockId) }, { _, message ->
            uiState.showFailed(message)
        })
    }

    fun commitExam(
        mockId: Long,
        paperId: Long,
        type: String,
        sheet: QuestionAnswerSheet
    ) {
        // CommitExamCoroutine shows a failure and asks for the ranking after a successful commit.
        launch({ CommitExamCoroutine(this, sheet, mockId, paperId, type)() })
    }

    /**获取个人统计数据*/
    fun getPersonData(mockId: Long, paperId: Long) {
        // The user service is looked up through ARouter by its interface.
        val userService = ARouter.getInstance().navigation(IUserService::class.java)
        val userInfo = userService.getUser()
        // If no user is returned, nothing is launched and resultPersonData keeps its previous
        // value.
        userInfo?.let { user ->
            launch({
                // Only the data part of the ranking response is stored.
                resultPersonData.value = repository.getOnlineMockRanking(mockId, user.id, paperId).data
            })
        }
    }
}
