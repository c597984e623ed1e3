/*
 * Lazy factory that asks the detail activity to create a BookDetailViewModel through setViewModel.
 * The cast only works if that call returns a BookDetailViewModel.
 */
package app.book.detail.handlers

import com.zallerel.hdf.book.ui.detail.BookDetailAct
import com.zallerel.hdf.book.viewmodel.BookDetailViewModel

class BookDetailViewModelProvider(private val activity: BookDetailAct) : () -> BookDetailViewModel {

    override fun invoke(): BookDetailViewModel {
        return activity.setViewModel(BookDetailViewModel::class.java) as BookDetailViewModel
    }
}
