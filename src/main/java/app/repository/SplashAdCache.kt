/*
 * Declares no members; SplashAdCacheModel and SplashAdRepository implement it.
 */
package app.repository

interface SplashAdCache {
}
