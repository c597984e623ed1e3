/*
 * Declares no members; SplashAdRemoteModel and SplashAdRepository implement it.
 */
package app.repository

interface SplashAdApi {

}
