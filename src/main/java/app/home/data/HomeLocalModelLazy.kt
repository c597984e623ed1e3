/*
 * Factory for lazy() that builds a HomeLocalModel and binds it to the repository it was given.
 */
package app.home.data

class HomeLocalModelLazy(private val repository: HomeRepository) : () -> HomeLocalModel {
    override fun invoke(): HomeLocalModel =
        HomeRepository.bindRepository(repository, HomeLocalModel()) as HomeLocalModel
}
