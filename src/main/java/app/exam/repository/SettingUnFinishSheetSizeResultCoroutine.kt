/*
 * Counts answer sheets through examDao for the parent's two ids.
 */
package app.exam.repository

import com.zallerel.module_public.arch.DataResult

class SettingUnFinishSheetSizeResultCoroutine(private val parent: SettingUnFinishSheetSizeCoroutine) {
    suspend operator fun invoke(): DataResult<Int?> {
        val sheetSize=parent.repository.examDao.countAnswerSheets(parent.firstId,parent.secondId)
        // Success is true only for a positive count, so a count of 0 returns false but still
        // carries 0.
        return DataResult(sheetSize > 0, "", sheetSize)
    }
}
