/*
 * Creates a fresh BookRepository, hands it to the list view model's setRepository, and returns its
 * result.
 */
package book.viewmodel.callback

import app.book.data.BookRepository
import com.zallerel.hdf.book.viewmodel.BookListViewModel

/**
 * 图书列表仓库提供函数
 */
class BookListRepositoryProvider(val viewModel: BookListViewModel) : () -> BookRepository {
    override fun invoke(): BookRepository = viewModel.setRepository(BookRepository())
}
