/*
 * Fills the analysis screen's suggestion area from an ExamAnalysisSuggest. A value hides the
 * no-suggestion layout and passes its advantage and inferiority parts to the activity's show
 * methods. A null value clears the suggestion text and shows that layout.
 */
package exam.index.analysis.binding

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import com.zallerel.hdf.exam.R
import com.zallerel.hdf.exam.entity.ExamAnalysisSuggest
import com.zallerel.hdf.exam.ui_new.index.analysis.ExamAnalysisAct

class SuggestObserver<T : Any>(private val act: ExamAnalysisAct) : Observer<ExamAnalysisSuggest> {
    override fun onChanged(value: ExamAnalysisSuggest?) {
        value?.let { suggest ->
            with(act) {
                findViewById<LinearLayout>(R.id.viewLayoutNoSuggest).visibility = View.GONE
                showInferiority(suggest.inferiority)
                showAdvantage(suggest.advantage)
                showAdvantageList(suggest.advantageList)
                showInferiorityList(suggest.inferiorityList)
            }
        } ?: kotlin.run {
            with(act) {
                // SuggestTextObserver writes this same TextView, so clearing it here keeps an
                // earlier message from staying under the no-suggestion layout.
                findViewById<TextView>(R.id.viewTvSuggestText).text = null
                findViewById<LinearLayout>(R.id.viewLayoutNoSuggest).visibility = View.VISIBLE
            }
        }
    }
}
