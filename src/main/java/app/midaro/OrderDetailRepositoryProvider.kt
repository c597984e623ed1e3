/*
 * Each invocation creates a new OrderRepository, passes it to the view model's setRepository and
 * returns that call's result.
 */
package app.midaro

import app.order.OrderRepository
import com.zallerel.hdf.shopping.viewmodel.OrderDetailViewModel

class OrderDetailRepositoryProvider(private val viewModel: OrderDetailViewModel) : () -> OrderRepository {
    override fun invoke(): OrderRepository {
        return viewModel.setRepository(OrderRepository())
    }
}
