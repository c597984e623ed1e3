/*
 * Converts a list page response into a LoadDataEvent with an end-of-paging flag, or into a
 * LoadErrorEvent when the response failed or carried no entity.
 */
package book.viewmodel.callback

import com.zallerel.hdf.book.entity.BookResult
import com.zallerel.hdf.book.viewmodel.BookListViewModel
import com.zallerel.module_public.entity.LoadDataEvent
import com.zallerel.module_public.entity.LoadErrorEvent
import com.zallerel.module_public.entity.ResultDataBase

/**
 * 加载图书列表成功回调函数
 */
class BookListSuccessCallback(val viewModel: BookListViewModel, val loadMore: Boolean) : (ResultDataBase<BookResult>) -> Unit {
    override fun invoke(responseEntity: ResultDataBase<BookResult>) {
        if (responseEntity.success && responseEntity.entity != null) {
            //是否已加载至最后一页
            val isLoadEnd = with(responseEntity.entity!!) {
                // Paging ends when the current page reaches or passes the total: page 3 of 3 sets
                // isLoadEnd to true, and page 2 of 3 sets it to false.
                page.currentPage >= page.totalPageSize
            }
            //图书列表数据源
            val bookList = responseEntity.entity!!.bookList ?: emptyList()
            viewModel.dataLiveData().value = LoadDataEvent(bookList, loadMore, isLoadEnd)
        } else {
            viewModel.errorLiveData().value = LoadErrorEvent(loadMore, "-1", responseEntity.message ?: "")
        }
    }
}
