/*
 * Posts the message to resultGetSms without touching the UI state; the code argument is unused.
 */
package app.user.viewmodel.callback

import com.zallerel.hdf.user.viewmodel.SmsLoginViewModel

class SmsLoginMessageHandler(
    val viewModel: SmsLoginViewModel
) : (String, String) -> Unit {
    override fun invoke(code: String, message: String) {
        viewModel.resultGetSms.postValue(message)
    }
}
