/*
 * Factory callback that builds a new MovableRepository, hands it to the classes detail view model
 * and returns whatever setRepository returns.
 */
package app.movable.callback

import app.movable.repository.MovableRepository
import com.zallerel.hdf.movable.viewmodel.ClassesDetailViewModel

internal class ClassesDetailRepositoryFactoryA(val viewModel: ClassesDetailViewModel) : Function0<MovableRepository> {
   override fun invoke(): MovableRepository {
      return viewModel.setRepository(MovableRepository())
   }
}
