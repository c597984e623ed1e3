/*
 * Makes a new OrderRepository and returns what presenter.setRepository gives back for it.
 */
package app.order.pay.mvp

import app.order.OrderRepository

class RepositoryProvider(private val presenter: PayPresenterImpl) : () -> OrderRepository {

    override fun invoke(): OrderRepository {
        return presenter.setRepository(OrderRepository())
    }

}
