/*
 * Handles a password-update reply: success sets resultData to true, and failure shows the message
 * under code "-1" and leaves resultData unchanged.
 */
package app.user.viewmodel.callback

import com.zallerel.hdf.user.viewmodel.UpdatePasswordViewModel
import com.zallerel.module_public.entity.ResultDataBase

class UpdatePasswordResultHandler(
    val viewModel: UpdatePasswordViewModel
) : (ResultDataBase<String>) -> Unit {
    override fun invoke(it: ResultDataBase<String>) {
        if (it.success) {
            viewModel.resultData.value = true
        } else {
            UpdatePasswordViewModel.uiStateOf(viewModel).showError("-1", it.message ?: "")
        }
    }
}
