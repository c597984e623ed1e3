/*
 * Declares an empty interface implemented by OrderModel and OrderRepository.
 */
package app.order

interface OrderContract {

}
