package app.exam.repository

import com.zallerel.module_public.arch.DataResult

suspend fun ErrorRuleRepository.errorNumForChapterCoroutine(
    userId: Long,
    chapterId: Long
): DataResult<Int> {
    val ruleDao = localModel
    val count = ruleDao.countErrorRules(userId, chapterId)
    // Always reports success, so a count of zero is still a successful result.
    return DataResult(true, null, count)
}
