/*
 * Declares an empty interface that AccountModel and OrderRepository both implement.
 */
package app.order

interface AccountContract {

}
