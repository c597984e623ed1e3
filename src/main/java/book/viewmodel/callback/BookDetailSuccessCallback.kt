/*
 * Publishes the entity of a successful detail response and clears the UI tips; an unsuccessful
 * response is shown as an error instead.
 */
package book.viewmodel.callback

import com.zallerel.hdf.book.entity.BookDetailEntity
import com.zallerel.hdf.book.viewmodel.BookDetailViewModel
import com.zallerel.module_public.entity.ResultDataBase

/**
 * 加载图书详情成功回调函数
 */
class BookDetailSuccessCallback(val viewModel: BookDetailViewModel) : (ResultDataBase<BookDetailEntity>) -> Unit {
    override fun invoke(it: ResultDataBase<BookDetailEntity>) {
        if (it.success) {
            viewModel.detailData().value = it.entity
            viewModel.uiState().dismissTips()
        } else {
            // "-1" marks a failure flagged in the response body, and a null message becomes empty.
            viewModel.uiState().showError("-1", it.message ?: "")
        }
    }
}
