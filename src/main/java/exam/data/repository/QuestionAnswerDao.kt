/*
 * Declares suspending local storage operations for questions, answers, answer sheets, error rows
 * and collects. Most inserts and lookups return nullable values, so callers must handle null
 * results.
 */
package exam.data.repository

import com.zallerel.hdf.exam.entity.Question
import com.zallerel.hdf.exam.entity.QuestionAnswer
import com.zallerel.hdf.exam.entity.QuestionAnswerSheet
import com.zallerel.hdf.exam.entity.QuestionCollect
import com.zallerel.hdf.exam.entity.QuestionError

interface QuestionAnswerDao {
    /**
     * SubjectId is an Int here, while the question id is a Long; a null return means no question
     * came back.
     */
    suspend fun fetchQuestion(questionId: Long, subjectId: Int): Question?

    suspend fun calculateScores(subjectId: Long, userId: Long, timeLeft: Long, timeRight: Long): List<Double>?

    suspend fun insertErrors(list: List<QuestionError>): List<Long>?

    suspend fun updateErrors(list: List<QuestionError>): List<Long>?

    suspend fun insertCollect(collect: QuestionCollect, moveOut: Boolean): Long?

    suspend fun insertAnswerSheet(sheet: QuestionAnswerSheet): Long?

    suspend fun insertAnswer(answer: QuestionAnswer): Long?

    suspend fun insertRecord(sheetId: String, startTime: Long): Long?

    suspend fun countByName(sheetId: String): Int?

    suspend fun findSheetByName(sheetId: String): QuestionAnswerSheet?

    suspend fun findCollect(questionId: Long, userId: Long): QuestionCollect?
}
