/*
 * Gives callers one entry point for book data. Both loadDetail and loadBookList delegate to a
 * single BookDetailModel, which is created and bound to this repository the first time it is
 * needed. The caller's success and error callbacks are passed through unchanged.
 */
package app.book.data

import cn.torlaro.module_arch.architecture.data.BaseDataSource
import cn.torlaro.module_arch.architecture.data.BaseRepository
import com.zallerel.hdf.book.entity.BookDetailEntity
import com.zallerel.hdf.book.entity.BookResult
import com.zallerel.module_public.entity.ResultDataBase

class BookRepository : BaseRepository(), BookRemoteSource, BookDataSource {

    /**
     * Passing this during construction works because the provider only runs when value is first
     * read, and by then the repository is fully built.
     */
    private val detailSourceLazy = lazy(BookDetailModelProvider(this))
    private val reviewSourceLazy = lazy(BookModelProvider(this))

    // Lets the source providers register their data source with this repository
    fun bindSource(source: BaseDataSource): BaseDataSource = setRepository(source)

    fun loadDetail(
        goodsId: Long,
        success: ResultDataBase<BookDetailEntity>.() -> Unit,
        error: (code: String, message: String) -> Unit
    ) = detailSource().loadDetail(goodsId, success, error)

    fun loadBookList(
        parentId: Int,
        id: Long,
        success: ResultDataBase<BookResult>.() -> Unit,
        error: (code: String, message: String) -> Unit
    ) = detailSource().loadBookList(parentId, id, success, error)


    /**
     * The first call builds and binds the model through the provider; every later call reuses that
     * same instance.
     */
    private fun detailSource(): BookDetailModel = detailSourceLazy.value

}
