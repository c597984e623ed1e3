/*
 * Reports the SMS request result and shows its message as a toast, whether the request succeeded
 * or not.
 */
package app.user.viewmodel.callback

import com.zallerel.hdf.user.viewmodel.SmsLoginViewModel
import com.zallerel.module_public.entity.ResultDataBase

internal class SmsLoginResultCallback(
    private val viewModel: SmsLoginViewModel
) : Function1<ResultDataBase<Any>, Unit> {
    override fun invoke(it: ResultDataBase<Any>) {
        //提示信息
        viewModel.smsResult.value = it.success
        // A null message is shown as an empty toast.
        viewModel.uiState.showToast(it.message ?: "")
    }
}
