/*
 * Turns a tap on a book list row into navigation: it takes the tapped row's GoodsBookEntity and
 * routes to "/book/detail" with that book's id.
 */
package book.list.listener

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zallerel.hdf.book.entity.GoodsBookEntity
import com.zallerel.hdf.book.ui.list.BookListAct

/**
 * 图书列表项目点击监听器
 */
class BookItemClickListener(val activity: BookListAct) :
    BaseQuickAdapter.OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View, position: Int) {
        // The row is looked up in the activity's adapter by position, not in the adapter argument.
        val bookEntity = activity.adapter?.getItem(position) as GoodsBookEntity?
        //执行跳转
        ARouter.getInstance()
            .build("/book/detail")
            .withLong("bookId", bookEntity!!.bookId)
            .navigation()
    }
}
