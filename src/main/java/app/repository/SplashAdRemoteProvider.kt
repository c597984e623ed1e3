/*
 * Creates a SplashAdRemoteModel and attaches it to the repository. The cast expects attachSource
 * to return that model.
 */
package app.repository

internal class SplashAdRemoteProvider(private val repository:SplashAdRepository) : ()-> SplashAdRemoteModel{
    override fun invoke(): SplashAdRemoteModel {
        val rs = SplashAdRemoteModel()
        return SplashAdRepository.attachSource(repository,rs) as SplashAdRemoteModel
    }
}
