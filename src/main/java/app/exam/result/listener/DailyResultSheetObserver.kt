/*
 * Records each answer sheet on the daily result activity. The daily view model commits the sheet
 * only when it is non-null but its uuid is null or empty, and then the activity handles it.
 */
package app.exam.result.listener

import androidx.lifecycle.Observer
import com.zallerel.hdf.exam.entity.QuestionAnswerSheet
import com.zallerel.hdf.exam.ui_new.result.DailyResultAct

class DailyResultSheetObserver(private val activity: DailyResultAct): Observer<QuestionAnswerSheet> {

    override fun onChanged(t: QuestionAnswerSheet?) {
        activity.sheetInfo = t
        if (activity.sheetInfo != null && activity.sheetInfo?.uuid.isNullOrEmpty()) activity.getDailyViewModel().commitExam(t!!)
        activity.handleSheetInfo()
    }
}
