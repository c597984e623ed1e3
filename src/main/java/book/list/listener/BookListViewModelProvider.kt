/*
 * A no-argument function that obtains the list screen's BookListViewModel through the activity's
 * setViewModel.
 */
package book.list.listener

import com.zallerel.hdf.book.ui.list.BookListAct
import com.zallerel.hdf.book.viewmodel.BookListViewModel

class BookListViewModelProvider(val activity: BookListAct) : () -> BookListViewModel {
    override fun invoke(): BookListViewModel = activity.setViewModel(BookListViewModel::class.java)
}
