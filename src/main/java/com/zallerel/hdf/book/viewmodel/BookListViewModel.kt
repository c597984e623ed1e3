/*
 * Loads a paged book list into one LiveData and reports failures through another; page holds the
 * last page that loaded.
 */
package com.zallerel.hdf.book.viewmodel

import androidx.lifecycle.MutableLiveData
import book.viewmodel.callback.BookListErrorCallback
import book.viewmodel.callback.BookListRepositoryProvider
import book.viewmodel.callback.BookListSuccessCallback
import cn.torlaro.module_arch.architecture.mvvm.BaseViewModel
import com.zallerel.hdf.book.entity.GoodsBookEntity
import com.zallerel.module_public.entity.LoadDataEvent
import com.zallerel.module_public.entity.LoadErrorEvent

/**
 * 图书列表：refresh 加载第一页，loadMore 加载下一页
 */
class BookListViewModel : BaseViewModel() {

    private val repository by lazy(BookListRepositoryProvider(this))
    private val data = MutableLiveData<LoadDataEvent<List<GoodsBookEntity>>>()
    private val error = MutableLiveData<LoadErrorEvent>()
    private var page = 1

    fun dataLiveData() = data

    fun errorLiveData() = error

    fun refresh() {
        // The page is reset before the request, so a failed refresh still leaves page at 1. The
        // boolean passed to both callbacks is false here and true in loadMore.
        page = 1
        repository.loadBookList(page, 0L, BookListSuccessCallback(this, false), BookListErrorCallback(this, false))
    }

    //下一页加载失败时页码不变，再次加载时重试同一页
    fun loadMore() {
        val next = page + 1
        // Example: with page at 3 this requests page 4. page becomes 4 only when the receiver's
        // success is true, and that receiver is then passed to the shared success callback.
        repository.loadBookList(next, 0L, {
            if (success) page = next
            BookListSuccessCallback(this@BookListViewModel, true)(this)
        }, BookListErrorCallback(this, true))
    }
}
