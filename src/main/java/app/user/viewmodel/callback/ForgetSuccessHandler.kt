/*
 * Handles a get-verification reply: success sets resultGetVerify to true, and failure shows the
 * message under code "-1" through showError.
 */
package app.user.viewmodel.callback

import com.zallerel.hdf.user.viewmodel.ForgetViewModel
import com.zallerel.module_public.entity.ResultDataBase

class ForgetSuccessHandler(
    val viewModel: ForgetViewModel
) : (ResultDataBase<Any>) -> Unit {
    override fun invoke(it: ResultDataBase<Any>) {
        if (it.success) {
            viewModel.resultGetVerify.value = true
        } else {
            ForgetViewModel.uiStateOf(viewModel).showError("-1", it.message ?: "")
        }
    }
}
