/*
 * Builds a new OrderRepository on each call and returns what the view model's setRepository gives
 * back for it.
 */
package app.midaro

import app.order.OrderRepository
import com.zallerel.hdf.shopping.viewmodel.MidaRoViewModel

/*
 * 创建 OrderRepository 并交给 ViewModel 持有。
 */
class RepositoryFactory(
    private val viewModel: MidaRoViewModel
) : () -> OrderRepository {

    override fun invoke(): OrderRepository =
        viewModel.setRepository(OrderRepository())
}
