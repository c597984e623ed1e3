/*
 * Puts a plain suggestion message into the TextView that SuggestObserver clears, and makes the
 * no-suggestion layout visible. A null text empties the view but still shows the layout.
 */
package exam.index.analysis.binding

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import com.zallerel.hdf.exam.R
import com.zallerel.hdf.exam.ui_new.index.analysis.ExamAnalysisAct

class SuggestTextObserver<T : Any>(private val act: ExamAnalysisAct) : Observer<String> {
    override fun onChanged(text: String?) {
        with(act) {
            findViewById<TextView>(R.id.viewTvSuggestText).text = text
            findViewById<LinearLayout>(R.id.viewLayoutNoSuggest).visibility = View.VISIBLE
        }
    }
}
