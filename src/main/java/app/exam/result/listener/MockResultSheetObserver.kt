/*
 * Stores each answer sheet on the mock result activity. The sheet is committed through
 * mockViewModel unless the activity is in result mode, and then it is bound to the screen.
 */
package app.exam.result.listener

import androidx.lifecycle.Observer
import com.zallerel.hdf.exam.entity.QuestionAnswerSheet
import com.zallerel.hdf.exam.ui_new.result.MockResultAct

class MockResultSheetObserver(private val activity: MockResultAct): Observer<QuestionAnswerSheet> {

    override fun onChanged(t: QuestionAnswerSheet?) {
        activity.sheetInfo = t
        if (!activity.resultMode) activity.mockViewModel.commitExam(t!!)
        activity.bindSheetInfo()
    }
}
