/*
 * Handles the feedback submit result: success or failure is shown through the view model's UI
 * state, and resultUploadError is set to true on success and false on failure.
 */
package app.me.viewmodel.callbacks

import com.zallerel.hdf.me.viewmodel.FeedbackViewModel
import com.zallerel.module_public.entity.ResultDataBase

/**
 * 反馈
 */
class FeedbackSubmitCallback(private val viewModel: FeedbackViewModel) : (ResultDataBase<Any>) -> Unit {
    override fun invoke(result: ResultDataBase<Any>) {
        if (result.success) {
            viewModel.uiStateOf().showSuccess(result.message ?: "")
            viewModel.resultUploadError.value = true
        } else {
            viewModel.uiStateOf().showError("", result.message ?: "")
            viewModel.resultUploadError.value = false
        }
    }
}
