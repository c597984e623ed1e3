/*
 * Publishes the menu item with a null sheet through setValue, which must run on the main thread.
 */
package app.exam.coroutine

import com.zallerel.hdf.exam.entity.QuestionMenuResult
import com.zallerel.hdf.exam.viewmodel.ExamAnswerSheetViewModel

fun finishUnDoneSheet(viewModel: ExamAnswerSheetViewModel, menuResult: QuestionMenuResult) {
    viewModel.resultLastSheet.setValue(
        Pair(menuResult, null)
    )
}
