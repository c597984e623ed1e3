/*
 * Counts expired error rules for the user and exam, reporting true only when that count is above
 * zero, with empty data.
 */
package app.exam.repository

import com.zallerel.module_public.arch.DataResult
import exam.data.repository.ErrorRuleDao

suspend fun ErrorRuleRepository.cleanAllErrorCoroutine(userId: Long, examId: Long): DataResult<String> {
    val rules: ErrorRuleDao = localModel

    val errorCount = rules.countExpiredRules(userId, examId)
    return DataResult(errorCount>0, null, "")
}
