/*
 * Mirrors the observed boolean loading state into the fragment through setLoading, once for every
 * emitted value.
 */
package app.exam.daily.ui

import androidx.lifecycle.Observer
import com.zallerel.hdf.exam.ui_new.index.daily.DailyAnalysisFrag

class LoadingStateObserver(private val fragment: DailyAnalysisFrag) : Observer<Boolean> {
    override fun onChanged(t: Boolean) {
        fragment.setLoading(t)
    }
}
