/*
 * Updates the given error rule and returns the changed count, flagged true only when a non-null
 * count exceeds zero.
 */
package app.exam.repository

import com.zallerel.hdf.exam.database.entity.ErrorRuleEntity
import com.zallerel.module_public.arch.DataResult

suspend fun ErrorRuleRepository.clearErrorByRuleCoroutine(rule: ErrorRuleEntity): DataResult<Int> {
    val ruleDao = localModel

    val count = ruleDao.updateErrorRule(rule)

    return DataResult((count ?: 0) > 0, null, count)
}
