/*
 * Feedback error callback: forwards the code and message unchanged to the view model's UI state
 * showError.
 */
package app.me.viewmodel.callbacks

import com.zallerel.hdf.me.viewmodel.FeedbackViewModel

/**
 * 反馈-错误回调
 */
class FeedbackErrorCallback(private val viewModel: FeedbackViewModel) : (String, String) -> Unit {
    override fun invoke(code: String, message: String) {
        viewModel.uiStateOf().showError(code, message)
    }
}
