/*
 * Suspend callback taking a code and a message; it asks the view model to generate a chapter sheet
 * from the captured sheet's paperId and sheetName.
 */
package app.exam.coroutine

import com.zallerel.hdf.exam.entity.QuestionAnswerSheet
import com.zallerel.hdf.exam.viewmodel.ExamAnswerSheetViewModel

class ChapterSheetGenerator4(
    private val viewModel: ExamAnswerSheetViewModel,
    private val sheet: QuestionAnswerSheet
) : suspend (String, String) -> Unit {

    override suspend fun invoke(code: String, message: String) {
        viewModel.generateChapterSheet(sheet.paperId, sheet.sheetName)
    }
}
