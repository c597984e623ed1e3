/*
 * Declares suspending local queries that load questions by subject, user and menu, or by an id
 * list. It also finds answer sheets by several keys and inserts sheets. Most loads return nullable
 * results, so callers must handle null.
 */
package exam.data.repository

import com.zallerel.hdf.exam.entity.Question
import com.zallerel.hdf.exam.entity.QuestionAnswerSheet

interface QuestionQueryDao {
    suspend fun loadQuestionsByIds(subjectId: Long, userId: Long, menuId: Long): List<Question>?

    suspend fun loadQuestionsPage(subjectId: Long, userId: Long, menuId: Long): List<Question>?

    suspend fun loadQuestionsByType(subjectId: Long, menuId: Long): List<Question>

    /**
     * Returns a non-null Long, unlike QuestionAnswerDao.insertAnswerSheet, which returns a
     * nullable Long.
     */
    suspend fun insertSheet(sheet: QuestionAnswerSheet): Long

    /**
     * Keyed only by subject and user, while the other sheet lookups also take a menu id.
     */
    suspend fun findSheetBySeq(subjectId: Long, userId: Long): QuestionAnswerSheet?

    suspend fun findSheetByKey(subjectId: Long, userId: Long, menuId: Long): QuestionAnswerSheet?

    suspend fun findSheetById(subjectId: Long, userId: Long, menuId: Long): QuestionAnswerSheet?

    suspend fun loadQuestions(questionIds: List<Long>, qsubjectId: Int): List<Question>?

}
