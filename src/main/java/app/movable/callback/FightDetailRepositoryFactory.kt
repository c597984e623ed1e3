/*
 * Creates a fresh MovableRepository, registers it with the fight detail view model through
 * setRepository and returns what that call returns.
 */
package app.movable.callback

import app.movable.repository.MovableRepository
import com.zallerel.hdf.movable.viewmodel.FightDetailViewModel

internal class FightDetailRepositoryFactory(val viewModel: FightDetailViewModel) : Function0<MovableRepository> {
   override fun invoke(): MovableRepository {
      return viewModel.setRepository(MovableRepository())
   }
}
