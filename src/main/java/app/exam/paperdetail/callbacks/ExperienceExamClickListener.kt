/*
 * Marks the screen as experience mode and asks the view model to join the exam; a missing paper
 * name is sent as empty.
 */
package app.exam.paperdetail.callbacks

import android.view.View

import com.zallerel.hdf.exam.ui_new.paper.detail.ExamPaperDetailAct

/**
 * 体验考试
 */
class ExperienceExamClickListener(private val activity: ExamPaperDetailAct) : View.OnClickListener {

    override fun onClick(view: View?) {
        // AnswerSheetObserver reads this flag to show analysis instead of a time limit.
        activity.isExperience = true
        this@ExperienceExamClickListener.activity.getViewModel().joinExam(activity.paperDetail?.boutiqueExamName
                ?: "", activity.paperId)
    }

}
