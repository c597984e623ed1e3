/*
 * Supplies the classes view model with a newly created MovableRepository through setRepository and
 * returns the result of that call.
 */
package app.movable.callback

import app.movable.repository.MovableRepository
import com.zallerel.hdf.movable.viewmodel.ClassesViewModel

internal class ClassesRepositoryFactory(val viewModel: ClassesViewModel) : Function0<MovableRepository> {
   override fun invoke(): MovableRepository {
      return viewModel.setRepository(MovableRepository())
   }
}
