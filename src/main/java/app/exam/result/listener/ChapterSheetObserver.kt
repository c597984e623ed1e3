/*
 * Stores each new answer sheet on the chapter result activity before anything else, so later reads
 * of sheetInfo see it. Results for the sheet's paper and finish time are loaded only when its type
 * is 0, and then the sheet is shown.
 */
package app.exam.result.listener

import androidx.lifecycle.Observer
import com.zallerel.hdf.exam.entity.QuestionAnswerSheet
import com.zallerel.hdf.exam.ui_new.result.ChapterResultAct

class ChapterSheetObserver(private val activity: ChapterResultAct): Observer<QuestionAnswerSheet> {

    override fun onChanged(t: QuestionAnswerSheet) {
        activity.sheetInfo = t
        if (t.type == 0) {
            activity.viewModel.loadResult(t.paperId, t.finishAnswerTime)
        }
        activity.showSheetInfo()
    }
}
