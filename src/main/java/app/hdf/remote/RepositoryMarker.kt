/*
 * Empty marker interface with no members, implemented by MedicalRepository.
 */
package app.hdf.remote

interface RepositoryMarker {
}
