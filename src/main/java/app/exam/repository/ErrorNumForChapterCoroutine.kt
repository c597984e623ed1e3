/*
 * Counts stored error rules for one chapter and user, always returning a true result with a null
 * message.
 */
package app.exam.repository

import com.zallerel.module_public.arch.DataResult

suspend fun ErrorRuleRepository.errorNumForChapterCoroutine(
    chapterId: Long,
    userId: Long
): DataResult<Int> {
    val ruleDao = localModel
    val count = ruleDao.countErrorRules(chapterId, userId)
    return DataResult(true, null, count)
}
