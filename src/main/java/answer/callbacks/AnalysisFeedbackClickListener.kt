/*
 * Opens a feedback dialog for the analysis fragment's current question, keeps it on the fragment,
 * and routes submitted feedback to the fragment's view model through FeedbackSubmitCallback.
 */
package answer.callbacks

import android.view.View
import com.zallerel.hdf.exam.ui_new.answer.ExamQuestionAnalysisFrag
import com.zallerel.hdf.exam.view.FeedbackDialog

class AnalysisFeedbackClickListener(
    val fragment: ExamQuestionAnalysisFrag,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // With no loaded answer the dialog is opened for question id 0.
        fragment.feedbackDialog = FeedbackDialog.newInstance(fragment.childFragmentManager,
            fragment.questionAnswer?.questionId ?: 0L
        )
        fragment.feedbackDialog?.setContentCallback(FeedbackSubmitCallback(this))
    }

}
