/*
 * Empty interface, implemented by RemoteDataModel and MeRepository; declares nothing.
 */
package app.me.data

interface RemoteDataContract {

}
