/*
 * Posts a list request failure as a LoadErrorEvent, tagged with the load-more flag so the observer
 * resets the matching indicator.
 */
package book.viewmodel.callback

import com.zallerel.hdf.book.viewmodel.BookListViewModel
import com.zallerel.module_public.entity.LoadErrorEvent

/**
 * 加载图书列表异常回调函数
 */
class BookListErrorCallback(val viewModel: BookListViewModel, val loadMore: Boolean) : (String, String) -> Unit {
    override fun invoke(code: String, message: String) {
        viewModel.errorLiveData().value = LoadErrorEvent(loadMore, code, message)
    }
}
