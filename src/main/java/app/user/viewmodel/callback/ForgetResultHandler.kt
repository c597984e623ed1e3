/*
 * Handles a verification-check reply by setting resultCheck to true on success and false
 * otherwise, and by updating the UI state to match.
 */
package app.user.viewmodel.callback

import com.zallerel.hdf.user.viewmodel.ForgetViewModel
import com.zallerel.module_public.entity.ResultDataBase

class ForgetResultHandler(
    val viewModel: ForgetViewModel
) : (ResultDataBase<Any>) -> Unit {
    override fun invoke(it: ResultDataBase<Any>) {
        if (it.success) {
            // On success the tips are dismissed before resultCheck turns true.
            ForgetViewModel.uiStateOf(viewModel).dismissTips()
            viewModel.resultCheck.value = true
        } else {
            viewModel.resultCheck.value = false
            // Failures always use the fixed code "-1", and a null message is passed as an empty
            // string.
            ForgetViewModel.uiStateOf(viewModel).showError("-1", it.message ?: "")
        }
    }
}
