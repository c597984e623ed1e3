/*
 * Declares suspending storage operations on error-rule entities, with every lookup and count keyed
 * by subject id and user id.
 */
package exam.data.repository

import com.zallerel.hdf.exam.database.entity.ErrorRuleEntity

interface ErrorRuleDao {
    /**
     * The nullable Int return means callers must handle null as well as a count.
     */
    suspend fun updateErrorRule(entity: ErrorRuleEntity): Int?
    suspend fun findErrorRule(subjectId: Long, userId: Long): ErrorRuleEntity?
    suspend fun countErrorRules(subjectId: Long, userId: Long): Int
    suspend fun countExpiredRules(subjectId: Long, userId: Long): Int
    suspend fun insertErrorRule(entity: ErrorRuleEntity): Long?
}
