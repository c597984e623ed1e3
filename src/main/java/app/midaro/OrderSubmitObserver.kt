/*
 * Handles an order submission result: success publishes the entity to orderResult, and failure
 * dismisses tips with the message.
 */
package app.midaro

import com.zallerel.hdf.shopping.entity.CreateOrderResult
import com.zallerel.hdf.shopping.viewmodel.OrderCreateViewModel
import com.zallerel.module_public.entity.ResultDataBase

class OrderSubmitObserver(private val viewModel: OrderCreateViewModel) : (ResultDataBase<CreateOrderResult>) -> Unit{
    override fun invoke(r: ResultDataBase<CreateOrderResult>) {
        if(r.success){
            viewModel.orderResult.value = r.entity
        }else{
            // A null failure message is passed as an empty string.
            viewModel.uiStateOf().dismissTips(r.message?:"")
        }
    }
}
