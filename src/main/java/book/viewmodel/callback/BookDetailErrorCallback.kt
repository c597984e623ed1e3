/*
 * Passes the code and message of a failed detail load to the view model's UI state, which shows
 * them as an error.
 */
package book.viewmodel.callback

import com.zallerel.hdf.book.viewmodel.BookDetailViewModel

/**
 * 加载图书详情异常回调函数
 */
class BookDetailErrorCallback(val viewModel: BookDetailViewModel) : (String, String) -> Unit {
    override fun invoke(code: String, message: String) {
        viewModel.uiState().showError(code, message)
    }
}
