/*
 * On a notify request error, clears the notify data to null and logs the message under the
 * HomeViewModel tag; the code is ignored.
 */
package app.home.viewmodel.observers

import android.util.Log
import com.zallerel.hdf.home.viewmodel.HomeViewModel

class HomeNotifyErrorHandler(private val viewModel: HomeViewModel) :
    Function2<String, String, Unit> {
    override fun invoke(code: String, message: String) {
        viewModel.notifyData.value = null
        Log.e("HomeViewModel", message)
    }
}
