/*
 * Joins the exam in normal timed mode when the paper's isSign is "Y". Any other value, or no paper
 * detail, opens the sign-up dialog instead.
 */
package app.exam.paperdetail.callbacks

import android.view.View

import com.zallerel.hdf.exam.ui_new.paper.detail.ExamPaperDetailAct

/**
 * 报名考试
 */
class SignExamClickListener(private val activity: ExamPaperDetailAct) : View.OnClickListener {

    override fun onClick(view: View?) {
        if (activity.paperDetail?.isSign == "Y") {
            // AnswerSheetObserver reads this flag to add a time limit rather than show analysis.
            activity.isExperience = false
            this@SignExamClickListener.activity.getViewModel().joinExam(activity.paperDetail?.boutiqueExamName ?: "",
                    activity.paperId)
        } else {
            activity.showSignDialog()
        }
    }

}
