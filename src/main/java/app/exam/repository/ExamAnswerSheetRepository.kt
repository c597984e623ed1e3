/*
 * Answer-sheet queries and saves for chapters, exams and question lists, all backed by one lazily
 * created QuestionQueryDao. Each suspend member switches to Dispatchers.IO, then builds and runs a
 * separate coroutine or action object. These objects take this repository, so they can reach the
 * shared api, and the ids follow in the order the member received them.
 */
package app.exam.repository

import com.zallerel.hdf.exam.entity.QuestionAnswerSheet
import com.zallerel.module_public.arch.BaseRepositoryVm
import exam.data.repository.QuestionQueryDao
import exam.data.repository.SyncMarker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ExamAnswerSheetRepository : BaseRepositoryVm(), SyncMarker {
    /**
     * Built on first access through DefaultServiceFactory with Kotlin's default synchronized lazy,
     * so every later read, including both apiOf functions, returns that same instance.
     */
    val api: QuestionQueryDao by lazy(DefaultServiceFactory)

    fun apiOf() = api

    /**
     * Ids pass positionally into the coroutine constructor, so swapping two Long parameters
     * compiles but queries with the wrong ids.
     */
    suspend fun getSheetOfChapter(examId: Long, userId: Long, chapterId: Long) = withContext(Dispatchers.IO) { ChapterLastUnDoneSheetCoroutine(this@ExamAnswerSheetRepository, examId, userId, chapterId)() }

    suspend fun getSheetOfExam(chapterId: Long, paperId: Long, examId: Long) = withContext(Dispatchers.IO) { ChapterUnfinishedSheetCoroutine(this@ExamAnswerSheetRepository, chapterId, paperId, examId)() }

    suspend fun getQuestions(userId: Long, subjectId: Long, chapterId: Long) = withContext(Dispatchers.IO) { CollectQuestionListCoroutine(this@ExamAnswerSheetRepository, userId, subjectId, chapterId)() }

    suspend fun getWrongQuestions(paperId: Long, categoryId: Long, classifyId: Long) = withContext(Dispatchers.IO) { ErrorQuestionRequest(this@ExamAnswerSheetRepository, paperId, categoryId, classifyId).invoke() }

    suspend fun getChapterSheet(examId: Long, chapterId: Long) = withContext(Dispatchers.IO) { lastAnswerChapterCoroutine(examId, chapterId) }

    suspend fun getChapterQuestions(chapterId: Long, paperId: Long) = withContext(Dispatchers.IO) { ChapterQuestionListCoroutine(this@ExamAnswerSheetRepository, chapterId, paperId)() }

    suspend fun getQuestionsByIds(ids: List<Long>, dataSource: Int) = withContext(Dispatchers.IO) { QuestionListByIdsCoroutine(ids, dataSource) }

    /**
     * Unlike the query members, this one also wraps its action in request, inside the IO context.
     */
    suspend fun saveChapterSheet(sheet: QuestionAnswerSheet) = withContext(Dispatchers.IO) { request { SaveChapterSheetAction(this@ExamAnswerSheetRepository, sheet)() } }
}

/**
 * Top-level counterpart of the member apiOf, returning the same lazily created api.
 */
fun apiOf(repository: ExamAnswerSheetRepository) = repository.api
