/*
 * Declares an empty interface that CouponRepository implements, which adds no members.
 */
package app.order

interface ShoppingRepositoryContract {


}
