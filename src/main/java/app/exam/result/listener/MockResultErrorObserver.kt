/*
 * Shows each error string from the observed LiveData through the mock result activity's
 * showErrorMessage.
 */
package app.exam.result.listener

import androidx.lifecycle.Observer
import com.zallerel.hdf.exam.ui_new.result.MockResultAct

class MockResultErrorObserver(private val activity: MockResultAct): Observer<String> {

    override fun onChanged(msg: String) = activity.showErrorMessage(msg)
}
