/*
 * Saves a copy of an answer sheet as a new, unanswered sheet. The copy gets a fresh id and create
 * time, and its timing, score, progress and uuid fields are reset. Every nested entry is pointed
 * at the new id before the copy is stored through the repository. After a successful save with a
 * non-negative result, the new id is posted to resultChapterError.
 */
package app.exam.coroutine

import com.zallerel.hdf.exam.entity.QuestionAnswerSheet
import com.zallerel.hdf.exam.utils.AnswerSheetUtils
import com.zallerel.hdf.exam.viewmodel.ExamAnswerSheetViewModel
import com.zallerel.module_public.arch.DataResult

suspend fun ExamAnswerSheetViewModel.saveSheet(sheet: QuestionAnswerSheet) {
    val noNullSheet = sheet.copy()
    // getNewSheetId gives a create time and id pair. The same id becomes the sheet id and every
    // nested sheetId.
    val (sheetCreateTime, sheetUUID) = AnswerSheetUtils.getNewSheetId()
    noNullSheet.id = sheetUUID
    noNullSheet.createTime = sheetCreateTime
    noNullSheet.finishAnswerTime = 0
    noNullSheet.score = 0.0
    noNullSheet.rightRate = 0.0
    noNullSheet.startAnswerTime = 0
    noNullSheet.lastAnsweredQuestionId = 0
    noNullSheet.uuid = ""

    // Both nesting levels get the new sheetId, so stored children match the new parent. Null lists
    // are skipped.
    noNullSheet.questionList?.forEach { sheet ->
        sheet.sheetId = sheetUUID
        sheet.questionList?.forEach { answer ->
            answer.sheetId = sheetUUID
        }
    }
    val r: DataResult<Long> = repository.saveChapterSheet(noNullSheet)
    if (r.isSuccess()) {
        // Only a non-negative saved value counts. A negative value or a failed save posts nothing.
        if (r.data!! >= 0) {
            resultChapterError.postValue(noNullSheet.id)
        }
    }
}
