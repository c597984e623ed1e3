/*
 * Factory for lazy() that creates a HomeRemoteModel and binds it to the repository it was given.
 */
package app.home.data

class HomeRemoteModelLazy(private val repository: HomeRepository) : () -> HomeRemoteModel {
    override fun invoke(): HomeRemoteModel =
        HomeRepository.bindRepository(repository, HomeRemoteModel()) as HomeRemoteModel
}
