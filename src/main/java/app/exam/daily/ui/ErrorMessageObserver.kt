/*
 * Forwards each emitted error text to the fragment's showErrorMessage without inspecting or
 * filtering it.
 */
package app.exam.daily.ui

import androidx.lifecycle.Observer
import com.zallerel.hdf.exam.ui_new.index.daily.DailyAnalysisFrag

class ErrorMessageObserver(private val fragment: DailyAnalysisFrag) : Observer<String> {
    override fun onChanged(t: String) {
        fragment.showErrorMessage(t)
    }
}
