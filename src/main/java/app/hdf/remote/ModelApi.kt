/*
 * Empty interface; declares no members, implemented by MedicalRepository and RemoteModel.
 */
package app.hdf.remote

interface ModelApi {
}
