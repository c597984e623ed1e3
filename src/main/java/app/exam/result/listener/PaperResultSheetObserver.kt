/*
 * Stores the loaded sheet on the paper result activity, requests person data for its paper (0 when
 * absent), commits the sheet, then refreshes the result. A null sheet throws at the commit, after
 * the data request has been made.
 */
package app.exam.result.listener

import androidx.lifecycle.Observer
import com.zallerel.hdf.exam.entity.QuestionAnswerSheet
import com.zallerel.hdf.exam.ui_new.result.PaperResultAct

class PaperResultSheetObserver(private val activity: PaperResultAct) : Observer<QuestionAnswerSheet> {
    override fun onChanged(sheet: QuestionAnswerSheet?) {
        activity.answerSheet = sheet
        activity.viewModel.getPersonData(activity.answerSheet?.paperId ?: 0L)
        activity.viewModel.commitExam(activity.answerSheet!!)
        activity.refreshResult()
    }
}
