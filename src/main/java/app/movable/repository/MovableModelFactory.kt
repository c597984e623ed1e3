/*
 * Lazy initializer that builds a MovableModel and registers it on the given MovableRepository
 * through withRepository.
 */
package app.movable.repository

class MovableModelFactory(
    private val repository: MovableRepository
) : () -> MovableModel {

    override fun invoke(): MovableModel = MovableRepository.withRepository(repository, MovableModel()) as MovableModel

}
