/*
 * Declares seven suspending counts that all take the same user_id and idOnly pair and return an
 * Int.
 */
package exam.data.repository

interface QuestionStatsDao {
    suspend fun countAnswerSheets(user_id: Long, idOnly: Long): Int
    suspend fun countMistakes(user_id: Long, idOnly: Long): Int
    suspend fun countCollects(user_id: Long, idOnly: Long): Int
    suspend fun countErrors(user_id: Long, idOnly: Long): Int
    suspend fun countDeletes(user_id: Long, idOnly: Long): Int
    suspend fun countSynced(user_id: Long, idOnly: Long): Int
    suspend fun countUnsyncedTotal(user_id: Long, idOnly: Long): Int
}
