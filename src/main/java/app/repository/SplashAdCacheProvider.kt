/*
 * Creates a SplashAdCacheModel and attaches it to the repository. The cast expects attachSource to
 * return that model.
 */
package app.repository

internal class SplashAdCacheProvider(private val repository:SplashAdRepository) : ()->SplashAdCacheModel{
    override fun invoke(): SplashAdCacheModel {
        val rs = SplashAdCacheModel()
        return SplashAdRepository.attachSource(repository,rs) as SplashAdCacheModel
    }
}
