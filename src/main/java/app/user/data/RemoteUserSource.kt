/*
 * Empty marker interface, implemented by both RemoteUserDataSource and UserRepository.
 */
package app.user.data

interface RemoteUserSource {

}
