/*
 * Handles the order-creation result: success starts a payment query for the user's new order, and
 * failure shows the server message under code "-1".
 */
package app.exam.coroutine

import com.zallerel.hdf.exam.entity.CreateOrderResult
import com.zallerel.hdf.exam.viewmodel.ExamListViewModel
import com.zallerel.hdf.exam.viewmodel.ExamListViewModel.Companion.queryPaymentOf
import com.zallerel.module_public.entity.ResultDataBase
import com.zallerel.module_public.entity.User

class CreateOrderCallback(
  private val viewModel: ExamListViewModel,
  private val user: User
) : (ResultDataBase<CreateOrderResult>) -> Unit {

  override fun invoke(it: ResultDataBase<CreateOrderResult>) {
    if (it.success) {
      // A successful result must carry a non-null entity, since the !! throws otherwise.
      viewModel.queryPaymentOf(user.id, it.entity!!.orderId, it.entity!!.payType)
    } else {
      viewModel.uiState.showError("-1", it.message ?: "")
    }
  }
}
