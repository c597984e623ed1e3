/*
 * Empty marker interface, implemented by both LocalUserDataSource and UserRepository.
 */
package app.user.data

interface LocalUserSource {

}
