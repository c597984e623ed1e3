/*
 * Each invocation creates a new OrderRepository, passes it to the view model's setRepository and
 * returns that call's result.
 */
package app.midaro

import app.order.OrderRepository
import com.zallerel.hdf.shopping.viewmodel.OrderCreateViewModel

class OrderCreateRepositoryProvider(private val viewModel: OrderCreateViewModel) : () -> OrderRepository {
    override fun invoke(): OrderRepository {
        return viewModel.setRepository(OrderRepository())
    }
}
