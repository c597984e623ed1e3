/*
 * Handles the reply to a forgot-password request: on success it sets resultForget, and otherwise
 * it passes the reply's message to dismissTips.
 */
package app.user.viewmodel.callback

import com.zallerel.hdf.user.viewmodel.ForgetViewModel
import com.zallerel.module_public.entity.ResultDataBase

class ForgetCodeResultHandler(
    val viewModel: ForgetViewModel
) : (ResultDataBase<Any>) -> Unit {
    override fun invoke(it: ResultDataBase<Any>) {
        if (it.success) {
            // This branch runs only when success is true, so resultForget always receives true
            // here.
            viewModel.resultForget.value = it.success
        } else {
            ForgetViewModel.uiStateOf(viewModel).dismissTips(it.message ?: "")
        }
    }
}
