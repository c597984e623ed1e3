/*
 * Lazy initializer that builds a SpikeModel, registers it on the given MovableRepository and
 * returns it cast to SpikeModel.
 */
package app.movable.repository

class SpikeModelFactory(private val repository: MovableRepository) : () -> SpikeModel {

    override fun invoke(): SpikeModel = MovableRepository.withRepository(repository, SpikeModel()) as SpikeModel
}
