/*
 * Each call creates a fresh MovableRepository, passes it through the view model's setRepository
 * and returns that call's result as the repository to use.
 */
package app.movable.callback

import app.movable.repository.MovableRepository
import com.zallerel.hdf.movable.viewmodel.ClassesDetailViewModel

internal class ClassesDetailRepositoryFactoryB(val viewModel: ClassesDetailViewModel) : Function0<MovableRepository> {
   override fun invoke(): MovableRepository {
      return viewModel.setRepository(MovableRepository())
   }
}
