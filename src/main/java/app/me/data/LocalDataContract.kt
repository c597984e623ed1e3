/*
 * Empty interface with no members, implemented by LocalDataModel and MeRepository.
 */
package app.me.data

interface LocalDataContract {

}
