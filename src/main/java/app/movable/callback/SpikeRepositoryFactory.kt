/*
 * Hands a freshly constructed MovableRepository to the spike list view model's setRepository and
 * returns that method's result.
 */
package app.movable.callback

import app.movable.repository.MovableRepository
import com.zallerel.hdf.movable.viewmodel.SpikeListViewModel

internal class SpikeRepositoryFactory(val viewModel: SpikeListViewModel) : Function0<MovableRepository> {
   override fun invoke(): MovableRepository {
      return viewModel.setRepository(MovableRepository())
   }
}
