/*
 * Passes each emitted analysis summary to the activity's setAnalysisData, including null, which is
 * forwarded unchanged.
 */
package exam.paper.analysis

import androidx.lifecycle.Observer
import com.zallerel.hdf.exam.entity.PaperAnalysis
import com.zallerel.hdf.exam.ui_new.paper.analysis.PaperAnalysisAct

/**
 * 做题分析页面
 */
class PaperAnalysisObserver(private val activity: PaperAnalysisAct) : Observer<PaperAnalysis> {

    override fun onChanged(data: PaperAnalysis?) {
        activity.setAnalysisData(data)
    }
}
