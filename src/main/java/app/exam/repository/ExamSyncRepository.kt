/*
 * Implements QuestionDataApi by switching each call to Dispatchers.IO and handing the work to a
 * helper, usually a one-shot object built with this repository and the call's arguments. Helpers
 * reach storage through syncDao and examDao, which are created on first access and then reused, so
 * every call on one repository shares the same two instances. Whatever thread the caller is on,
 * the body runs on the IO pool, and every result comes back wrapped in DataResult.
 */
package app.exam.repository

import com.zallerel.hdf.exam.database.entity.MistakesDeleteEntity
import com.zallerel.hdf.exam.entity.Question
import com.zallerel.hdf.exam.entity.QuestionAnswerSheet
import com.zallerel.hdf.exam.entity.QuestionCollect
import com.zallerel.hdf.exam.entity.QuestionError
import com.zallerel.hdf.exam.entity.QuestionVersionSync
import com.zallerel.hdf.exam.entity.SyncInfo
import com.zallerel.hdf.exam.event.SyncRecord
import com.zallerel.module_public.arch.BaseRepositoryVm
import com.zallerel.module_public.arch.DataResult
import exam.data.repository.QuestionDataApi
import exam.data.repository.QuestionLocalDao
import exam.data.repository.QuestionSyncApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ExamSyncRepository : BaseRepositoryVm(), QuestionDataApi {
    /**
     * lazy without a mode argument is synchronized, so two IO threads racing on first use still
     * build only one instance of each source.
     */
    private val examDaoLazy = lazy(SyncLocalDaoProvider(this))
    private val syncDaoLazy = lazy(SyncDaoProvider(this))
    /**
     * The local store (Room), backed by SyncDaoProvider.
     */
    val syncDao: QuestionLocalDao
        get() = syncDaoLazy.value
    /**
     * The remote sync endpoints, backed by SyncLocalDaoProvider.
     */
    val examDao: QuestionSyncApi
        get() = examDaoLazy.value

    /**
     * Function forms of the properties; every call after the first returns the instance the lazy
     * already holds.
     */
    fun examDaoOf() = examDao

    fun syncDaoOf() = syncDao

    companion object {
        /**
         * Same as reading repository.syncDao; the first such read builds the store.
         */
        fun syncDaoOf(repository: ExamSyncRepository) = repository.syncDao
    }

    /**
     * subject and uid go straight to getDeleteMistakesList in the same order.
     */
    override suspend fun fetchPendingDeletes(
        subject: Long,
        uid: Long
    ): DataResult<List<MistakesDeleteEntity>?> = withContext(Dispatchers.IO) {
        getDeleteMistakesList(subject, uid)
    }

    //获取同步的信息
    override suspend fun fetchSyncInfoData(subject: Long, uid: Long): DataResult<SyncInfo> =
        withContext(
            Dispatchers.IO
        ) {
            // The trailing () calls the helper's invoke operator, so each request builds a fresh
            // helper and drops it after this call.
            LastSyncInfoRequest2(this@ExamSyncRepository, subject, uid)()
        }

    override suspend fun syncQuestionErrors(
        list: List<QuestionError>,
        subjectId: Long,
        userId: Long,
        isMistake: Boolean
    ): DataResult<List<Long>> = withContext(Dispatchers.IO) {
        // Argument order differs from this method's: the helper takes isMistake first and the list
        // last.
        UpdateErrorLocalContinuation(this@ExamSyncRepository, isMistake, subjectId, userId, list)()
    }

    override suspend fun uploadQuestionErrorList(
        flag: Long,
        subId: Long,
        list: List<Long>,
        errorList: List<QuestionError>,
        isClear: Boolean
    ): DataResult<String?> = withContext(Dispatchers.IO) {
        // This helper is run through execute rather than invoke; all five inputs pass through in
        // this method's parameter order.
        CommitErrorListLambda(
            this@ExamSyncRepository,
            flag,
            subId,
            list,
            errorList,
            isClear
        ).execute()
    }

    override suspend fun fetchLatestSync(subId: Long, userId: Long): DataResult<SyncRecord?> =
        withContext(Dispatchers.IO) {
            // this here is the CoroutineScope from withContext, not the repository; the repository
            // is passed explicitly as the first argument.
            GetLastSyncRecordAction(this@ExamSyncRepository, subId, userId)(this)
        }

    override suspend fun uploadQuestions(
        list: List<Question>,
        paperId: Int
    ): DataResult<List<Long>?> = withContext(
        Dispatchers.IO
    ) {
        updateQuestion(list, paperId)
    }

    override suspend fun syncQuestion(
        module: Long,
        start: Long,
        end: Long
    ): DataResult<QuestionVersionSync?> = withContext(Dispatchers.IO) {
        // module, start and end pass through unchanged; the DataResult may carry a null
        // QuestionVersionSync.
        SyncQuestionContinuation(this@ExamSyncRepository, module, start, end)()
    }

    override suspend fun removeQuestions(questionIds: List<Long>, type: Int): DataResult<Int> =
        withContext(
            Dispatchers.IO
        ) {
            DeleteQuestionCoroutine(
                this@ExamSyncRepository,
                questionIds,
                type
            )()
        }

    override suspend fun uploadAnswer(
        userId: Long,
        courseId: String,
        serialId: String,
        createAt: Long,
        finishAt: Long
    ): DataResult<String?> =
        withContext(Dispatchers.IO) {
            SyncDeviceSuspend(this@ExamSyncRepository, userId, courseId, serialId, createAt, finishAt).invoke()
        }

    override suspend fun uploadSyncRecord(record: SyncRecord): DataResult<Long> =
        withContext(Dispatchers.IO) {
            SyncRecordUpdateCoroutine(this@ExamSyncRepository, record)()
        }

    override suspend fun fetchErrorList(subId: Long, userId: Long): DataResult<List<QuestionError>> =
        withContext(Dispatchers.IO) {
            errorListLocalCoroutine(subId, userId)
        }

    override suspend fun fetchQuestionErrors(
        subId: Long,
        userId: Long,
        isError: Boolean,
        chapterNo: Long
    ): DataResult<List<QuestionError>> =
        withContext(Dispatchers.IO) {
            ErrorListCall(this@ExamSyncRepository, subId, userId, isError)()
        }

    override suspend fun uploadAnswerSheetList(questionAnswerSheets: List<QuestionAnswerSheet>): DataResult<String?> =
        withContext(Dispatchers.IO) {
            // Submission goes through commitRecordSheetList on a helper built with this repository
            // and the sheets.
            CommitRecordSheetCoroutine(this@ExamSyncRepository, questionAnswerSheets).commitRecordSheetList()
        }

    override suspend fun fetchAnswerSheets(
        flag: Long,
        userId: Long,
        chapterNo: Boolean
    ): DataResult<List<QuestionAnswerSheet>?> = withContext(Dispatchers.IO) {
        unfinishedChapterSheetCoroutine(flag, userId, chapterNo)
    }

    override suspend fun fetchSheetList(
        userId: Long,
        paperId: Long
    ): DataResult<List<QuestionAnswerSheet>> =
        withContext(Dispatchers.IO) {
            // Unlike most calls here, this helper receives no explicit repository reference; only
            // userId and paperId are passed.
            ChapterSheetUnSyncListCoroutine(userId, paperId)
        }

    override suspend fun uploadCollects(
        subId: Long,
        id: Long,
        list: List<Long>,
        questionCollectList: List<QuestionCollect>,
        isClear: Boolean
    ): DataResult<String?> =
        withContext(Dispatchers.IO) {
            // Also called without the repository; the argument order matches this method's
            // parameters.
            CommitCollectListCoroutine(
                subId,
                id,
                list,
                questionCollectList,
                isClear
            )
        }

    override suspend fun fetchCollectList(subId: Long, userId: Long): DataResult<List<QuestionCollect>?> =
        withContext(Dispatchers.IO) {
            LocalCollectListRequest(this@ExamSyncRepository, subId, userId)()
        }

    override suspend fun fetchCollects(
        subId: Long,
        userId: Long,
        isCollect: Boolean,
        chapterNo: Long
    ): DataResult<List<QuestionCollect>> =
        withContext(Dispatchers.IO) {
            // Takes the same ids as fetchCollectList plus isCollect, but goes through
            // SyncCollectListRequest instead of LocalCollectListRequest.
            SyncCollectListRequest(this@ExamSyncRepository, subId, userId, isCollect)()
        }

    override suspend fun fetchCountByIds(
        subId: Long,
        userId: Long,
        list: List<Long>
    ): DataResult<Int> =
        withContext(Dispatchers.IO) {
            DeleteCollectByIdCoroutine(this@ExamSyncRepository, subId, userId, list)()
        }

    override suspend fun countRemoteByIds(
        subId: Long,
        userId: Long,
        list: List<Long>
    ): DataResult<Int> =
        withContext(Dispatchers.IO) {
            // Mirrors fetchCountByIds, with DeleteErrorByIdCoroutine in place of
            // DeleteCollectByIdCoroutine; subId, userId and the id list keep the same order.
            DeleteErrorByIdCoroutine(this@ExamSyncRepository, subId, userId, list)()
        }

    override suspend fun fetchDeletedMistakes(
        subId: Long,
        userId: Long
    ): DataResult<List<MistakesDeleteEntity>?> =
        withContext(Dispatchers.IO) {
            CollectDeleteListCoroutine(subId, userId)
        }

    override suspend fun syncCollects(
        list: List<QuestionCollect>,
        subId: Long,
        userId: Long,
        isMistake: Boolean
    ): DataResult<List<Long>> =
        withContext(Dispatchers.IO) {
            // As in syncQuestionErrors, isMistake moves ahead of the ids and the list goes last.
            UpdateCollectLocalContinuation(this@ExamSyncRepository, isMistake, subId, userId, list)()
        }

    override suspend fun fetchCount(subId: Long, userId: Long): DataResult<Int> =
        withContext(Dispatchers.IO) {
            CleanAllDeleteListCoroutine(subId, userId)
        }

    override suspend fun fetchRemovedMistakes(
        subId: Long,
        userId: Long
    ): DataResult<List<MistakesDeleteEntity>?> =
        withContext(Dispatchers.IO) {
            getErrorDeleteList(subId, userId)
        }

    override suspend fun fetchSyncRecord(
        userId: Long
    ): DataResult<SyncRecord?> =
        withContext(Dispatchers.IO) {
            // Only userId is needed for this lookup, unlike fetchLatestSync, which also takes
            // subId.
            LastSyncQuestionRecordRequest(this@ExamSyncRepository, userId)()
        }
}
