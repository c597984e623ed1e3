/*
 * Turns a create-order result into a resultCreate value on success, or into an error with code
 * "-1" on failure.
 */
package app.midaro

import com.zallerel.hdf.shopping.entity.CreateOrderResult
import com.zallerel.hdf.shopping.viewmodel.MidaRoViewModel
import com.zallerel.module_public.entity.ResultDataBase

class MidaRoObserver(private val viewModel: MidaRoViewModel) : (ResultDataBase<CreateOrderResult>) -> Unit{
    override fun invoke(result: ResultDataBase<CreateOrderResult>) {
        // Runs before either branch, so the pending tip closes whatever the outcome.
        viewModel.uiStateOf().dismissTips()
        if (result.success) {        //创建成功
            viewModel.resultCreate.value = result.entity
        } else {
            viewModel.uiStateOf().showError("-1", result.message ?: "")
        }
    }
}
