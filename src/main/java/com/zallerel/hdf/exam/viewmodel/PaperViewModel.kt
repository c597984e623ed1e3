/*
 * Submits an exam answer sheet and loads the current user's record for a paper into
 * resultPersonData, which observers read through getPersonDataResult. The imported commitExam is
 * renamed on import so that it does not clash with this class's member of the same name.
 */
package com.zallerel.hdf.exam.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.alibaba.android.arouter.launcher.ARouter
import com.zallerel.hdf.exam.entity.PaperResultData
import com.zallerel.hdf.exam.entity.QuestionAnswerSheet
import app.exam.repository.ExamPaperRepository
import app.exam.coroutine.commitExam as commitExamContinuation
import com.zallerel.module_public.arch.BaseViewModelVm
import com.zallerel.module_public.module_service.IUserService

/**
 * 试卷服务
 */
class PaperViewModel : BaseViewModelVm() {

    /**
     * The repository is built on first use.
     */
    val repository by lazy { ExamPaperRepository() }

    val resultPersonData = MutableLiveData<PaperResultData>()

    fun getPersonDataResult(): LiveData<PaperResultData> = resultPersonData

    /**
     * Unlike getPersonData, this does not look up a user before launching.
     */
    fun commitExam(sheet: QuestionAnswerSheet) {
        // The first commit's continuation (shadowed by this member) commits and asks for the ranking again.
        launch({ commitExamContinuation(sheet) })
    }

    fun getPersonData(paperId: Long) {
        val userService = ARouter.getInstance().navigation(IUserService::class.java)
        val userInfo = userService.getUser()
        // If there is no user, nothing is requested and resultPersonData is left unchanged.
        userInfo?.let { user ->
            launch({
                resultPersonData.value = repository.getRecordData(user.id, paperId).data
            })
        }

    }
}
