/*
 * Callback for the exam-mode dialog: it dismisses the dialog, then asks the mock view model to
 * join the exam for the current sheet.
 */
package app.exam.result.listener

import com.zallerel.hdf.exam.ui_new.result.OnlineMockResultAct
import com.zallerel.hdf.exam.view.ExamModeDialog

class ExamModeSubmitAction(private val activity: OnlineMockResultAct, private val dialog: ExamModeDialog) : (Boolean) -> Unit {
    override fun invoke(isPaperMode: Boolean) {
        dialog.dismiss()
        // Paper mode sends "P" with type 5, and any other mode sends "T" with type 4; both names
        // take the sheet name, and a missing sheet gives empty names and paper id 0.
        activity.mockViewModel.joinExam(
            mockName = activity.sheetInfo?.sheetName ?: "",
            paperName = activity.sheetInfo?.sheetName ?: "",
            mockId = activity.mockId,
            paperId = activity.sheetInfo?.paperId ?: 0L,
            commitType = if (isPaperMode) "P" else "T",
            type = if (isPaperMode) 5 else 4
        )
    }
}
