/*
 * Loads an exam paper's detail, unlocks a paper through sharing, and joins an exam by building and
 * saving an answer sheet. Each action reports back through its own MutableLiveData, and the getter
 * methods expose these as read-only LiveData for observers. joinExam and unlock first look up the
 * logged-in user through ARouter and stop with a UI error if the user is missing. createSheet is a
 * suspend step that needs an already fetched question list, and it posts either the saved sheet or
 * an error message.
 */
package com.zallerel.hdf.exam.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.alibaba.android.arouter.launcher.ARouter
import com.zallerel.hdf.exam.entity.PaperDetail
import com.zallerel.hdf.exam.entity.Question
import com.zallerel.hdf.exam.entity.QuestionAnswerSheet
import app.exam.repository.ExamAnswerSheetRepository
import app.exam.repository.ExamPaperRepository
import app.exam.coroutine.PaperDetailRepositoryFactory
import app.exam.coroutine.joinExamBlock
import com.zallerel.module_public.arch.BaseViewModelVm
import com.zallerel.module_public.arch.DataResult
import com.zallerel.module_public.entity.ProfessionSubjectEntity
import com.zallerel.module_public.entity.User
import com.zallerel.module_public.module_service.IUserService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ExamPaperDetailViewModel : BaseViewModelVm() {

    val repository by lazy { ExamPaperRepository() }

    /**
     * The factory object itself is the lazy initializer, so it runs on first access and is given
     * this view model.
     */
    val questionRepository by lazy(PaperDetailRepositoryFactory(this))

    private val sheetRepository by lazy { ExamAnswerSheetRepository() }

    val resultDetail = MutableLiveData<PaperDetail>()
    val resultError = MutableLiveData<String>()
    val resultOnlineUnLock = MutableLiveData<Boolean>()
    private val resultJoinError = MutableLiveData<String>()
    private val resultJoinSheet = MutableLiveData<QuestionAnswerSheet>()

    fun getDetailError(): LiveData<String> = resultError
    fun getDetailResult(): LiveData<PaperDetail> = resultDetail
    fun getJoinResult(): LiveData<QuestionAnswerSheet> = resultJoinSheet
    fun getJoinResultError(): LiveData<String> = resultJoinError
    fun getUnLockResult(): LiveData<Boolean> = resultOnlineUnLock

    /**
     * A user and a selected profession are both required; if either is missing, the error is shown
     * with code "-1" and no coroutine is launched.
     */
    fun joinExam(paperName: String, paperId: Long) {
        val user = ARouter.getInstance().navigation(IUserService::class.java).getUser()
        val profession = ARouter.getInstance().navigation(IUserService::class.java).getProfession()
        if (user == null || profession == null) {
            uiState.showError("-1", "请先登录账号或重新选择专业")
            return
        }
        uiState.showProcessed("准备进入答题")
        launch({
            // The paper id and name serve as the sheet's menu id and name, and the type passed is
            // always 2 (a paper) there.
            joinExamBlock(user, paperId, profession, paperName)
        })
    }

    /**
     * Posts only the success flag of the share unlock for the current user's id, so observers get
     * true or false and no message.
     */
    fun unlock(mockId: Long) {
        val user = ARouter.getInstance().navigation(IUserService::class.java).getUser()
        if (user == null) {
            uiState.showError("-1", "请先登录账号")
            return
        }
        launch({
            resultOnlineUnLock.postValue(repository.unlockPaperByShare(mockId, user.id).isSuccess)
        })
    }

    /**
     * A null or empty question list posts an error and returns before anything is built or saved.
     */
    suspend fun createSheet(
        questionList: DataResult<List<Question>>, profession: ProfessionSubjectEntity?,
        menuId: Long, menuName: String, user: User, type: Int
    ) {
        val list = questionList.data
        if (list.isNullOrEmpty()) {
            resultJoinError.postValue("没有查到当前目录下的试题，生成答题卡失败")
            return
        }
        // Building the answer sheet from the question list runs off the main thread
        val sheet = withContext(Dispatchers.IO) {
            return@withContext QuestionAnswerSheet.create(
                questionList, profession, menuId, menuName, user, type
            )
        }
        val sheetId = sheetRepository.saveChapterSheet(sheet)
        // A save counts as successful only with a non-negative id: id 0 posts the sheet, while -1
        // posts the creation error.
        if (sheetId.isSuccess() && sheetId.data!! >= 0) {
            resultJoinSheet.postValue(sheet)
        } else {
            resultJoinError.postValue("答题卡创建失败")
        }
    }

    /**
     * No login check is made: a missing user falls back to user id 0L.
     */
    fun getDetail(id: Long) {
        val user = ARouter.getInstance().navigation(IUserService::class.java).getUser()
        launch({
            repository.getPaperDetail(id, user?.id ?: 0L).let {
                if (it.isSuccess) resultDetail.postValue(it.data) else resultError.postValue(it.message)
            }
        }, { _, message ->
            resultError.postValue(message)
        })
    }
}
