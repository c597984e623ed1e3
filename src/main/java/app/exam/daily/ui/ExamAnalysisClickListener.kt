/*
 * On click, opens ExamAnalysisAct with an explicit intent built from the fragment's current
 * context. No extras are attached.
 */
package app.exam.daily.ui

import android.content.Intent
import android.view.View
import com.zallerel.hdf.exam.ui_new.index.analysis.ExamAnalysisAct
import com.zallerel.hdf.exam.ui_new.index.daily.DailyAnalysisFrag

class ExamAnalysisClickListener(private val fragment: DailyAnalysisFrag) : View.OnClickListener {
    override fun onClick(v: View) {
        fragment.startActivity(Intent(fragment.context, ExamAnalysisAct::class.java))
    }
}
