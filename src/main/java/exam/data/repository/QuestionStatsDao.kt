package exam.data.repository

/**
 * Local counters for the statistics views.
 */
interface QuestionStatsDao {
    suspend fun countAnswerSheets(userId: Long, subjectId: Long): Int
    /**
     * Paged by page and pageSize, with no user or subject scope.
     */
    suspend fun countMistakes(page: Long, pageSize: Long): Int
    suspend fun countCollects(userId: Long, subjectId: Long): Int
    suspend fun countErrors(userId: Long, subjectId: Long): Int
    suspend fun countDeletes(userId: Long, subjectId: Long): Int
    suspend fun countSynced(userId: Long, subjectId: Long): Int
    suspend fun countUnsyncedTotal(userId: Long, subjectId: Long): Int
}
