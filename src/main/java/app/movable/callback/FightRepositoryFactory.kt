/*
 * Builds a new MovableRepository for the fight view model through setRepository and hands back
 * that call's return value.
 */
package app.movable.callback

import app.movable.repository.MovableRepository
import com.zallerel.hdf.movable.viewmodel.FightViewModel

internal class FightRepositoryFactory(val viewModel: FightViewModel) : Function0<MovableRepository> {
   override fun invoke(): MovableRepository {
      return viewModel.setRepository(MovableRepository())
   }
}
