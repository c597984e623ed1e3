/*
 * Forwards each answer sheet from the observed LiveData to the fragment's handleAnswerSheet,
 * passing null through unchanged.
 */
package app.exam.daily.ui

import androidx.lifecycle.Observer
import com.zallerel.hdf.exam.entity.QuestionAnswerSheet
import com.zallerel.hdf.exam.ui_new.index.daily.DailyAnalysisFrag

class AnswerSheetObserver(private val fragment: DailyAnalysisFrag) : Observer<QuestionAnswerSheet> {
    override fun onChanged(t: QuestionAnswerSheet?) {
        fragment.handleAnswerSheet(t)
    }
}
