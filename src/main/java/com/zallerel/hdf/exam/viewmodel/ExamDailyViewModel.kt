/*
 * Loads and exposes the daily-practice screen's data: analysis figures, the daily set, the
 * favourite count, the daily sign state, and the id of a newly created answer sheet. Each public
 * query reads the current user and profession from IUserService through ARouter. It then either
 * posts a fallback value at once or starts a fetch object that receives this ViewModel.
 * createSheet turns a fetched question list into a stored QuestionAnswerSheet and reports its id
 * or an error on the matching LiveData. Every write uses postValue, so results can be posted from
 * background threads.
 */
package com.zallerel.hdf.exam.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.alibaba.android.arouter.launcher.ARouter
import com.zallerel.hdf.exam.entity.ExamIndexAnalysisData
import com.zallerel.hdf.exam.entity.ExamIndexDailyData
import com.zallerel.hdf.exam.entity.Question
import com.zallerel.hdf.exam.entity.QuestionAnswerSheet
import app.exam.repository.ExamAnswerSheetRepository
import app.exam.coroutine.AnalysisDataFetch
import app.exam.coroutine.CollectNumFetch
import app.exam.coroutine.DailyAnswerRepositoryProvider
import app.exam.coroutine.DailyRepositoryProvider
import app.exam.coroutine.DailySignStateFetch
import app.exam.coroutine.JoinExamFetch
import app.exam.repository.ExamAnalysisRepository
import com.zallerel.module_public.arch.BaseViewModelVm
import com.zallerel.module_public.arch.DataResult
import com.zallerel.module_public.entity.ProfessionSubjectEntity
import com.zallerel.module_public.entity.User
import com.zallerel.module_public.module_service.IUserService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ExamDailyViewModel : BaseViewModelVm() {
    //对应的仓库
    internal val repository: ExamAnalysisRepository by lazy(DailyRepositoryProvider(this))

    //对应的仓库
    internal val sheetRepository: ExamAnswerSheetRepository by lazy(DailyAnswerRepositoryProvider(this))
    /**
     * 分析数据
     */
    internal val resultAnalysis = MutableLiveData<ExamIndexAnalysisData>()

    fun getAnalysisResult(): LiveData<ExamIndexAnalysisData> {
        return resultAnalysis
    }
    /**
     * 每日一练数据
     */
    internal val resultDaily = MutableLiveData<ExamIndexDailyData>()

    fun getDailyResult(): LiveData<ExamIndexDailyData> {
        return resultDaily
    }

    /**
     * 每日收藏数
     */
    internal val resultCollectNum = MutableLiveData<Int>()

    fun getCollectNumResult(): LiveData<Int> {
        return resultCollectNum
    }

    /**
     * 每日一练状态
     */
    internal val resultDailyState = MutableLiveData<QuestionAnswerSheet>()

    /**
     * Private and written only by createSheet after a sheet is saved successfully, so observers
     * see an id only for a stored sheet.
     */
    private val resultChapterSheetId = MutableLiveData<String>()

    fun getChapterGenerateResult(): LiveData<String> {
        return resultChapterSheetId
    }

    /**
     * 错误消息
     */
    internal val resultChapterError = MutableLiveData<String>()

    fun getChapterResultError(): LiveData<String> {
        return resultChapterError
    }

    /**
     * Suspending, so it must run inside a coroutine. The error and the sheet id go to different
     * LiveData, so a caller must observe both.
     */
    internal suspend fun createSheet(
        questionList: DataResult<List<Question>>,
        profession: ProfessionSubjectEntity?,
        menuId: Long,
        menuName: String,
        user: User,
        type: Int
    ) {
        // Safe-call isEmpty gives null when data is null, so a missing list and an empty list both
        // take the error branch.
        when (questionList.data?.isEmpty()) {
            true, null -> {
                resultChapterError.postValue("今日试题没查到，生成答题卡失败")
            }
            else -> {
                // The sheet is assembled on the IO dispatcher; the save below then runs in the
                // caller's context again.
                val sheet = withContext(Dispatchers.IO){
                    QuestionAnswerSheet.create(
                        questionList,
                        profession,
                        menuId,
                        menuName,
                        user,
                        type
                    )
                }
                val chapterSheet = sheetRepository.saveChapterSheet(sheet)
                // The id is posted only when the save succeeded and returned a value of at least
                // 0. A failure or a result such as -1 posts nothing, not even an error.
                when (chapterSheet.isSuccess && chapterSheet.data!! >= 0L) {
                    true -> {
                        resultChapterSheetId.postValue(sheet.id)
                    }
                    else -> {

                    }
                }
            }
        }
    }

    /**
     * 查询每日一练状态，未登录或未选择专业时回传 null
     */
    fun getDailySignState() {
        // The service is looked up separately for the user and for the profession; either may be
        // null.
        val user = ARouter.getInstance().navigation(IUserService::class.java).getUser()
        val profession = ARouter.getInstance().navigation(IUserService::class.java).getProfession()

        if (user != null && profession != null) {
            launch({ DailySignStateFetch(this, profession, user).invoke() })
        } else {
            // A null state tells observers there is no sign state when the user is logged out or
            // has no profession selected.
            resultDailyState.postValue(null)
        }
    }

    fun getDailyState(): LiveData<QuestionAnswerSheet> {
        return resultDailyState
    }


    /**
     * 加入考试
     */
    fun joinExam() {
        val service = ARouter.getInstance().navigation(IUserService::class.java)
        val user = service.getUser()
        val profession = service.getProfession()

        // Only the user is checked; profession may still be null and is passed on unchanged.
        when (user == null) {
            true -> {
                resultChapterError.postValue("请先登录账号在进行答题")
            }
            else -> {
                // The non-null assertion holds because this branch runs only when user is not null;
                // the daily sheet is named 每日一练 and has type 3.
                launch({ JoinExamFetch(this, profession, user!!).invoke() })
            }
        }
    }
    fun getAnalysisData() {
        val user = ARouter.getInstance().navigation(IUserService::class.java).getUser()
        val profession = ARouter.getInstance().navigation(IUserService::class.java).getProfession()

        // No login check is made here, so a null user or profession goes straight to
        // AnalysisDataFetch.
        launch({ AnalysisDataFetch(this, profession, user).invoke() })
    }


    /**
     * 查询收藏数，未登录或未选择专业时为 0
     */
    fun getCollectNum() {
        val user = ARouter.getInstance().navigation(IUserService::class.java).getUser()
        val profession = ARouter.getInstance().navigation(IUserService::class.java).getProfession()

        if (user != null && profession != null) {
            launch({ CollectNumFetch(this, profession, user).invoke() })
        } else {
            // A logged-out user or a missing profession shows 0 favourites without querying
            // anything.
            resultCollectNum.postValue(0)
        }
    }


}
