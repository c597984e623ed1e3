/*
 * Counts through the exam DAO's countErrors with the parent's two ids. There is no request wrapper
 * here, so a failing query throws to the caller.
 */
package app.exam.repository

import com.zallerel.module_public.arch.DataResult

class GetFinishedSheetSizeItemCoroutine(private val parent: SettingFinishedSheetSizeCoroutine) {
    suspend operator fun invoke(): DataResult<Int?> {
        val sheetSize = parent.repository.examDao.countErrors(parent.firstId, parent.secondId)
        // As with the unfinished count, zero is reported as failure, still carrying the count.
        return DataResult(sheetSize > 0, "", sheetSize)
    }
}
