/*
 * Passes a sheet id and useTime to the repository's saveSheetByPaper.
 */
package app.exam.coroutine

import com.zallerel.hdf.exam.viewmodel.ExamAnswerViewModel

suspend fun ExamAnswerViewModel.updateSheetInfoBlock(sheetId: String, useTime: Long) {
    repository().saveSheetByPaper(sheetId, useTime)
}
