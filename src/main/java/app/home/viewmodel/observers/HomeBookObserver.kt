/*
 * Publishes the book list on success. A failed result publishes an empty list, the same value
 * HomeBookErrorHandler sets on a request error.
 */
package app.home.viewmodel.observers

import com.zallerel.hdf.home.entity.BookHomeEntity
import com.zallerel.hdf.home.viewmodel.HomeViewModel
import com.zallerel.module_public.entity.ResultDataBase

class HomeBookObserver(private val viewModel: HomeViewModel) :
    Function1<ResultDataBase<List<BookHomeEntity>>, Unit> {
    override fun invoke(it: ResultDataBase<List<BookHomeEntity>>) {
        if (it.success) {
            viewModel.bookData.value = it.entity
        } else {
            viewModel.bookData.value = arrayListOf()
        }
    }
}
