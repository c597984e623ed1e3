/*
 * Stores the loaded sheet on the activity, then either submits it or fetches ranking data
 * depending on resultModel, and finally lets the activity redraw. Outside result mode, a type-5
 * sheet is committed as an exam and any other as a drill; in result mode only the person data for
 * the mock and paper is requested.
 */
package app.exam.result.listener

import androidx.lifecycle.Observer
import com.zallerel.hdf.exam.entity.QuestionAnswerSheet
import com.zallerel.hdf.exam.ui_new.result.OnlineMockResultAct

class OnlineMockSheetLoadObserver(private val activity: OnlineMockResultAct) : Observer<QuestionAnswerSheet> {
    override fun onChanged(sheet: QuestionAnswerSheet?) {
        activity.sheetInfo = sheet
        if (!activity.resultModel) {
            if (activity.sheetInfo?.type == 5) {
                activity.onlineViewModel.commitExam(
                    activity.mockId,
                    activity.sheetInfo?.paperId ?: 0L,
                    activity.commitType.run {
                        // without a commit type, derive it from the sheet type
                        if (isNullOrEmpty()) {
                            // Inside this branch the sheet's type is 5, so a missing commit type
                            // becomes "P"; a null sheet would throw here.
                            if (sheet!!.type == 5) "P" else "T"
                        } else {
                            activity.commitType!!
                        }
                    },
                    activity.sheetInfo!!
                )
            } else {
                // Throws NullPointerException if the stored sheet is null.
                activity.onlineViewModel.commitDrill(activity.mockId, activity.sheetInfo!!)
            }
        } else {
            activity.onlineViewModel.getPersonData(activity.mockId, activity.sheetInfo?.paperId ?: 0L)
        }
        // Runs after whichever request was started, in every branch.
        activity.handleSheetInfo()
    }
}
