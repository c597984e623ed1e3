package exam.data.repository

import com.zallerel.hdf.exam.entity.Question
import com.zallerel.hdf.exam.entity.QuestionAnswerSheet

/**
 * Query-side local access for questions and answer sheets.
 */
interface QuestionQueryDao {
    suspend fun loadQuestionsByIds(userId: Long, subjectId: Long, limit: Long): List<Question>

    /**
     * offset and pageSize come before userId, unlike the other methods here.
     */
    suspend fun loadQuestionsPage(offset: Long, pageSize: Long, userId: Long): List<Question>

    suspend fun loadQuestionsByType(userId: Long, type: Long): List<Question>

    suspend fun insertSheet(sheet: QuestionAnswerSheet): Long

    /**
     * Null when the user has no sheet with this sequence number.
     */
    suspend fun findSheetBySeq(userId: Long, seq: Long): QuestionAnswerSheet?

    suspend fun findSheetByKey(userId: Long, subjectId: Long, key: Long): QuestionAnswerSheet?

    suspend fun findSheetById(userId: Long, sessionId: Long, createTime: Long): QuestionAnswerSheet?

    suspend fun loadQuestions(list: List<Long>, type: Int): List<Question>

}
