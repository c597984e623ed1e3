/*
 * Declares two suspending counts, each keyed by user id and type.
 */
package exam.data.repository

interface ExamCountDao {
    suspend fun countLocal(userId: Long, type: Long): Int
    suspend fun countPending(userId: Long, type: Long): Int
}
