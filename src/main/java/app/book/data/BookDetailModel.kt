/*
 * Sends the book network requests. Each method gets a request from the book service client and
 * subscribes it through an ObserverResult, which receives the success and error callbacks. The
 * ObserverResult also gets the inherited compositeDisposable, so the subscriptions are tied to
 * this model's disposables. BookRepository creates this model on first use and calls it.
 */
package app.book.data

import cn.torlaro.module_arch.architecture.data.BaseModel
import cn.torlaro.module_arch.extend.subscribeResult
import cn.torlaro.module_network.ObserverResult
import com.zallerel.hdf.book.entity.BookDetailEntity
import com.zallerel.hdf.book.entity.BookResult
import com.zallerel.hdf.book.net.BookService
import com.zallerel.module_public.entity.ResultDataBase

class BookDetailModel : BaseModel(), BookRemoteSource {

    /**
     * 通过商品Id加载商品详情数据
     */
    fun loadDetail(
        goodsId: Long,
        success: ResultDataBase<BookDetailEntity>.() -> Unit,
        error: (code: String, message: String) -> Unit
    ) {
        // The success lambda takes the ResultDataBase as its receiver, so callers read its fields
        // without naming a parameter.
        subscribeResult(BookService.client().getGoods(goodsId), ObserverResult(success, error, compositeDisposable))
    }

    /**
     * 获取图书列表
     */
    fun loadBookList(
        parentId: Int,
        id: Long,
        success: ResultDataBase<BookResult>.() -> Unit,
        error: (code: String, message: String) -> Unit
    ) {
        subscribeResult(BookService.client().getBookList(parentId, id), ObserverResult(success, error, compositeDisposable))
    }

}
