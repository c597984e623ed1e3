/*
 * Answer-page repository: each suspend method runs one data-source call on the IO dispatcher
 * inside the base request wrapper and returns a DataResult. Both sources are built lazily by
 * provider objects given this repository. The two lookups turn a null into failure with a
 * not-found message. The other local calls wrap whatever the source returns as success, and
 * fetchExtra alone passes on the remote call's own flag.
 */
package app.exam.repository

import app.exam.viewmodel.ExamLocalDataSource
import app.exam.viewmodel.ExamRemoteDataSource
import com.zallerel.hdf.exam.entity.Question
import com.zallerel.hdf.exam.entity.QuestionAnswer
import com.zallerel.hdf.exam.entity.QuestionAnswerSheet
import com.zallerel.hdf.exam.entity.QuestionCollect
import com.zallerel.hdf.exam.entity.QuestionError
import com.zallerel.module_public.arch.BaseRepositoryVm
import com.zallerel.module_public.arch.DataResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 答题页的仓库：答题卡、试题、作答、收藏与错题存本地库（ExamLocalDataSource），纠错反馈走网络（ExamRemoteDataSource）
 */
class ExamAnswerRepository : BaseRepositoryVm() {

    /**
     * lazy with only an initializer uses the synchronized mode, so two IO threads touching
     * indexSource first still build one source.
     */
    private val indexSourceLazy = lazy(SyncDaoProvider2(this))
    private val paperSourceLazy = lazy(ExamDaoProvider(this))

    /**
     * Reading this property is what creates the source, so code that only uses paperSource never
     * builds the local one.
     */
    val indexSource: ExamLocalDataSource get() = indexSourceLazy.value
    val paperSource: ExamRemoteDataSource get() = paperSourceLazy.value

    /*本地库不能在主线程访问*/
    private suspend fun <T> io(block: suspend () -> DataResult<T>): DataResult<T> =
        withContext(Dispatchers.IO) { request(block = block) }

    /*答题卡及其作答*/
    suspend fun fetchAnswerSheet(sheetId: String): DataResult<QuestionAnswerSheet?> = io {
        // A null sheet still comes back as data, but with isSuccess false, so the flag alone says
        // whether a sheet was found.
        indexSource.findSheetByName(sheetId).let {
            DataResult(it != null, if (it != null) "" else "没有查到答题卡数据", it)
        }
    }

    suspend fun fetchQuestion(questionId: Long, source: Int): DataResult<Question?> = io {
        indexSource.fetchQuestion(questionId, source).let {
            DataResult(it != null, if (it != null) "" else "没有查到题数据", it)
        }
    }

    suspend fun fetchCollect(questionId: Long, userId: Long): DataResult<QuestionCollect?> = io {
        // Unlike the two lookups, finding no collect counts as success with null data.
        DataResult(true, "", indexSource.findCollect(questionId, userId))
    }

    suspend fun saveCollect(collect: QuestionCollect, isCollect: Boolean): DataResult<Long?> = io {
        DataResult(true, "", indexSource.insertCollect(collect, isCollect))
    }

    /*重做错题：答对次数累加到已有的错题上*/
    suspend fun uploadErrors(errors: List<QuestionError>) = io { UpdateErrorListCoroutine(errors) }

    suspend fun uploadCollects(errors: List<QuestionError>): DataResult<List<Long>?> = io {
        DataResult(true, "", indexSource.insertErrors(errors))
    }

    suspend fun saveAnswerSheet(sheet: QuestionAnswerSheet): DataResult<Long?> = io {
        DataResult(true, "", indexSource.insertAnswerSheet(sheet))
    }

    suspend fun saveSheetByPaper(sheetId: String, startTime: Long): DataResult<Long?> = io {
        DataResult(true, "", indexSource.insertRecord(sheetId, startTime))
    }

    suspend fun saveAnswer(answer: QuestionAnswer): DataResult<Long?> = io {
        DataResult(true, "", indexSource.insertAnswer(answer))
    }

    /*同一章到截止时间为止最近七张章节卷的正确率*/
    suspend fun fetchAnalysis(subjectId: Long, userId: Long, paperId: Long, finishTime: Long): DataResult<List<Double>?> = io {
        DataResult(true, "", indexSource.calculateScores(subjectId, userId, paperId, finishTime))
    }

    /*删除答题卡，返回删除的条数*/
    suspend fun fetchCount(sheetId: String): DataResult<Int?> = io {
        DataResult(true, "", indexSource.countByName(sheetId))
    }

    /*试题纠错*/
    suspend fun fetchExtra(questionId: Long, content: String, userId: Long): DataResult<Any?> = io {
        // The remote result's flag, message and entity are carried over instead of a fixed
        // success.
        paperSource.submitRecord(questionId, content, userId).let { DataResult(it.success, it.message, it.entity) }
    }
}
