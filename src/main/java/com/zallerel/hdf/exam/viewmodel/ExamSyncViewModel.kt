/*
 * Drives the syncing of the exam question bank and answer records. Each entry point reads the
 * profession subject and the user from the user service, then starts coroutine work through the
 * base class's launch. Results and progress go out through LiveData fields. syncQuestion keeps its
 * Job so that onCleared can cancel it. applyToLocal handles one version file: it reads the file,
 * parses the JSON, writes the questions, removes deleted ones, and stores a sync record, posting a
 * progress state between steps.
 */
package com.zallerel.hdf.exam.viewmodel
import app.exam.repository.ExamSyncRepository
import app.exam.coroutine.examSyncLocalCoroutine
import app.exam.coroutine.syncQuestionBlock
import app.exam.coroutine.SyncRecordCoroutine
import app.exam.coroutine.syncQuestionErrorBlock
import app.exam.coroutine.syncRecordErrorBlock

import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.Gson
import com.zallerel.hdf.exam.entity.ExamVersion
import com.zallerel.hdf.exam.entity.QuestionSync
import com.zallerel.hdf.exam.entity.QuestionVersionSync
import com.zallerel.hdf.exam.entity.RecordSync
import com.zallerel.hdf.exam.entity.SyncState
import com.zallerel.hdf.exam.event.SyncRecord
import exam.data.repository.QuestionDataApi
import com.zallerel.module_public.arch.BaseViewModelVm
import com.zallerel.module_public.entity.ProfessionSubjectEntity
import com.zallerel.module_public.entity.User
import com.zallerel.module_public.module_service.IUserService
import kotlinx.coroutines.Job
import java.io.File
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.concurrent.CancellationException

class ExamSyncViewModel : BaseViewModelVm() {

    /**
     * Created on first use, and shared through getRepository so that every caller gets the same
     * instance.
     */
    private val repositoryLazy: QuestionDataApi by lazy { ExamSyncRepository() }
    /**
     * Internal visibility lets other code in the module post to this field.
     */
    internal val resultSync = MutableLiveData<QuestionVersionSync>()
    private val recordSync = MutableLiveData<RecordSync>()
    internal val resultLastVersion = MutableLiveData<SyncRecord>()
    private val resultSyncState = MutableLiveData<SyncState>()

    /**
     * Of the jobs started here, only the question-file sync job is cancelled explicitly, before
     * the base class clears.
     */
    override fun onCleared() {
        syncQuestionLaunch?.cancel(CancellationException("页面回收，取消"))
        super.onCleared()
    }

    fun getResultLastVersion() = resultLastVersion

    fun getResultSync() = resultSync

    fun getRecordSync() = recordSync

    fun getResultSyncState() = resultSyncState

    /**
     * Returns the same object as getResultSyncState, for use within the module.
     */
    internal fun resultSyncStateInternal() = resultSyncState

    fun syncQuestionRecord() {
        // The user service is looked up twice, once for each value. Both values are read before
        // the coroutine starts.
        val profession = ARouter.getInstance().navigation(IUserService::class.java).getProfessionSubject()
        val user = ARouter.getInstance().navigation(IUserService::class.java).getUser()
        // If either value is null the block does nothing and nothing is posted. The second lambda
        // posts null to resultLastVersion.
        launch({
            if (profession != null && user != null) {
                syncQuestionBlock(profession, user)
            }
        }, { _, _ ->
            resultLastVersion.postValue(null)
        })
    }

    /**
     * 同步云服务答题记录
     */
    fun syncRecord(mobileBrand: String, mobileModel: String, targetLocal: Boolean) {
        val profession = ARouter.getInstance().navigation(IUserService::class.java).getProfessionSubject()
        val user = ARouter.getInstance().navigation(IUserService::class.java).getUser()
        Log.d("ExamSync", "mobileBrand: $mobileBrand, mobileModel: $mobileModel, targetLocal: $targetLocal")
        // If the profession or the user is missing, nothing is posted and no coroutine is
        // launched.
        if (null != profession && null != user) {
            // An initial "check" state at 10 is posted before the coroutine starts.
            recordSync.postValue(RecordSync("检查本地是否有待同步到云服务答题记录中", "check", 10))
            launch({
                // The trailing parentheses invoke the newly built object at once, with this view
                // model as its first argument.
                SyncRecordCoroutine(this, profession, user, mobileBrand, mobileModel, targetLocal)()
            }, { _, message -> syncRecordErrorBlock(message) })
        }
    }

    /**
     * Holds only the job from the latest syncQuestion call; a later call overwrites the reference.
     */
    private var syncQuestionLaunch: Job? = null

    /**
     * 将题库版本文件逐个同步到本地
     */
    fun syncQuestion(
        examVersion: List<ExamVersion>,
        dirFile: File
    ) {
        val profession = ARouter.getInstance().navigation(IUserService::class.java).getProfessionSubject()
        val user = ARouter.getInstance().navigation(IUserService::class.java).getUser()
        // Only a null user skips the work; a null profession is passed on as it is.
        syncQuestionLaunch = launch({
            // Versions are applied one after another in list order; the first failure ends the
            // sync, and the end of the list posts the completion state.
            if (user != null) {
                examSyncLocalCoroutine(this, examVersion, dirFile, profession, user)
            }
        }, { _, message -> syncQuestionErrorBlock(message) })
    }

    /**
     * 读取并解析一个版本文件，写入本地题库，成功返回 true
     */
    internal suspend fun applyToLocal(
        index: Int,
        total: Int,
        it: ExamVersion,
        dirFile: File,
        profession: ProfessionSubjectEntity?,
        user: User?
    ): Boolean {
        // A null or empty file name returns false without posting any state.
        if (!it.fileName.isNullOrEmpty()) {
            // With a slash, the second path segment is used: "v3/q.json" gives "q.json", and
            // "a/b/c" gives "b".
            val des = if (it.fileName.contains("/")) {
                it.fileName.split("/")[1]
            } else {
                it.fileName
            }
            val file = File(dirFile, des)
            try {
                // Progress is (index + 1) / total, rounded to two places with HALF_UP, then times
                // 100. Index 0 of 3 gives 0.33, so 33.0; index 1 of 3 gives 0.67, so 67.0. A total
                // of 0 makes divide throw, and the catch turns that into false.
                resultSyncState.postValue(
                    SyncState(
                        true,
                        "正在读取第${index + 1}个版本数据,共$total" + "个", (
                                BigDecimal(index + 1).divide(
                                    BigDecimal(total),
                                    2,
                                    RoundingMode.HALF_UP
                                ).multiply(
                                    BigDecimal(100)
                                )
                                ).toDouble()
                    )
                )
                // A missing or unreadable file throws here, and the method returns false.
                val text = file.readText()
                resultSyncState.postValue(
                    SyncState(true,
                        "正在解析第${index + 1}个版本数据,共$total" + "个", (
                                BigDecimal(index + 1).divide(
                                    BigDecimal(total),
                                    2,
                                    RoundingMode.HALF_UP
                                ).multiply(
                                    BigDecimal(100)
                                )
                                ).toDouble()
                    )
                )
                val fromJson = Gson().fromJson(text, QuestionSync::class.java)
                resultSyncState.postValue(
                    SyncState(true,
                        "正在储存第${index + 1}个版本数据,共$total" + "个", (
                                BigDecimal(index + 1).divide(
                                    BigDecimal(total),
                                    2,
                                    RoundingMode.HALF_UP
                                ).multiply(
                                    BigDecimal(100)
                                )
                                ).toDouble()
                    )
                )
                // The upload result is checked only after the removals and the "correcting" state,
                // so deletions run even when the upload fails.
                val upload = getRepository().uploadQuestions(fromJson.questionList ?: emptyList(), 0)
                Log.d("ExamSync", "deleteQuestion: ${fromJson.questionDeleteList ?: emptyList()}")
                getRepository().removeQuestions(fromJson.questionDeleteList ?: emptyList(), 0)
                resultSyncState.postValue(
                    SyncState(true,
                        "正在修正第${index + 1}个版本数据,共$total" + "个", (
                                BigDecimal(index + 1).divide(
                                    BigDecimal(total),
                                    2,
                                    RoundingMode.HALF_UP
                                ).multiply(
                                    BigDecimal(100)
                                )
                                ).toDouble()
                    )
                )
                // Returning here skips the sync record, so this version's time string is not
                // stored.
                if (!upload.isSuccess()) {
                    return false
                }
            } catch (e: Exception) {
                // Any exception from reading, parsing, the repository calls or the progress
                // arithmetic ends up here.
                e.printStackTrace()
                return false
            }
            // A null profession gives subject id 0.
            val subjectId = profession?.subjectId ?: 0L
            val localRecord = SyncRecord(subjectId, 0, it.timestr, 0, 0)

            // This call is outside the try block, so its exceptions reach the caller instead of
            // becoming false.
            getRepository().uploadSyncRecord(localRecord)
        } else {
            return false
        }
        // The final state repeats the step's percentage; at the last index it is 100.0.
        resultSyncState.postValue(
            SyncState(
                true, "第${index + 1}个版本数据处理完成,共$total" + "个",
                (BigDecimal(index + 1).divide(BigDecimal(total), 2, RoundingMode.HALF_UP)
                    .multiply(BigDecimal(100))
                        ).toDouble()
            )
        )
        return true
    }

    fun getRepository(): QuestionDataApi = repositoryLazy
}
