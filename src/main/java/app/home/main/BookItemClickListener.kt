/*
 * Opens the book detail route for a tapped row, passing the row's bookId as a Long extra.
 */
package app.home.main

import android.view.View

import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.zallerel.hdf.home.entity.BookHomeEntity
import com.zallerel.hdf.home.ui.main.MainFragNew

// 书籍列表子项 item 点击事件回调
class BookItemClickListener(private val fragment: MainFragNew) : BaseQuickAdapter.OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        // The item is read from the fragment's bookAdapter, not from the adapter argument, and a
        // null item ends the handler without navigating.
        val book = fragment.bookAdapter!!.getItem(position) as BookHomeEntity? ?: return
        ARouter.getInstance().build("/book/detail")
            .withLong("bookId", book.bookId)
            .navigation()
    }
}
