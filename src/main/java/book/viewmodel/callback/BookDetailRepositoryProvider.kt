/*
 * Creates a fresh BookRepository, hands it to the detail view model's setRepository, and returns
 * its result.
 */
package book.viewmodel.callback

import app.book.data.BookRepository
import com.zallerel.hdf.book.viewmodel.BookDetailViewModel

/**
 * 加载图书详情仓库提供函数
 */
class BookDetailRepositoryProvider(val viewModel: BookDetailViewModel) : () -> BookRepository {
    override fun invoke(): BookRepository = viewModel.setRepository(BookRepository())
}
