/*
 * Creates a new MovableRepository each time it is invoked, hands it to the detail view model's
 * setRepository, and returns that call's result.
 */
package app.movable.callback

import app.movable.repository.MovableRepository
import com.zallerel.hdf.movable.viewmodel.MovableDetailViewModel

class MovableDetailRepositoryProvider(private val viewModel: MovableDetailViewModel) : ()->MovableRepository{
    override fun invoke(): MovableRepository {
        return viewModel.setRepository(MovableRepository())
    }
}
