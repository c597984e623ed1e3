/*
 * Shows each error string from the observed LiveData through the daily result activity's
 * showErrorMessage.
 */
package app.exam.result.listener

import androidx.lifecycle.Observer
import com.zallerel.hdf.exam.ui_new.result.DailyResultAct

class DailyResultErrorObserver(private val activity: DailyResultAct): Observer<String> {

    override fun onChanged(msg: String) = activity.showErrorMessage(msg)
}
