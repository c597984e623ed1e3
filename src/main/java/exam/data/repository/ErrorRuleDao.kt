package exam.data.repository

import com.zallerel.hdf.exam.database.entity.ErrorRuleEntity

/**
 * Local error-rule rows, one lookup per user and subject.
 */
interface ErrorRuleDao {
    suspend fun updateErrorRule(rule: ErrorRuleEntity): Int
    /**
     * Null when no rule is stored yet; insert rather than update in that case.
     */
    suspend fun findErrorRule(userId: Long, subject: Long): ErrorRuleEntity?
    suspend fun countErrorRules(userId: Long, subject: Long): Int
    suspend fun countExpiredRules(userId: Long, subject: Long): Int
    suspend fun insertErrorRule(rule: ErrorRuleEntity): Long
}
