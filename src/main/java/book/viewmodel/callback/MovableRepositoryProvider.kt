/*
 * Creates a fresh MovableRepository, hands it to the detail view model's setRepository, and
 * returns its result.
 */
package book.viewmodel.callback

import app.movable.repository.MovableRepository
import com.zallerel.hdf.book.viewmodel.BookDetailViewModel

/**
 * 活动仓库提供函数
 */
class MovableRepositoryProvider(val viewModel: BookDetailViewModel) : () -> MovableRepository {
    override fun invoke(): MovableRepository = viewModel.setRepository(MovableRepository())
}
