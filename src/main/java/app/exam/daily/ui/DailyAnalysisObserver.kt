/*
 * Hands each emitted analysis value to the fragment's handleAnalysisData. The parameter is
 * non-null, so there is no null branch here.
 */
package app.exam.daily.ui

import androidx.lifecycle.Observer
import com.zallerel.hdf.exam.entity.ExamIndexAnalysisData
import com.zallerel.hdf.exam.ui_new.index.daily.DailyAnalysisFrag

class DailyAnalysisObserver(private val fragment: DailyAnalysisFrag) : Observer<ExamIndexAnalysisData> {
    override fun onChanged(t: ExamIndexAnalysisData) {
        fragment.handleAnalysisData(t)
    }
}
