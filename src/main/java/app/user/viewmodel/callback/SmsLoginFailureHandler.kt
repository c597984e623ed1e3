/*
 * On a failure, first dismisses the SMS login tips and then posts the message to resultGetSms,
 * ignoring the code.
 */
package app.user.viewmodel.callback

import com.zallerel.hdf.user.viewmodel.SmsLoginViewModel

class SmsLoginFailureHandler(
    val viewModel: SmsLoginViewModel
) : (String, String) -> Unit {
    override fun invoke(code: String, message: String) {
        SmsLoginViewModel.uiStateOf(viewModel).dismissTips()
        viewModel.resultGetSms.postValue(message)
    }
}
