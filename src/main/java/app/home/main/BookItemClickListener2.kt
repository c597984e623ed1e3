/*
 * Opens the book detail screen for a tapped row of MainFrag's book list, passing the row's bookId
 * as a long extra.
 */
package app.home.main

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zallerel.hdf.home.ui.main.MainFrag
import com.alibaba.android.arouter.launcher.ARouter

class BookItemClickListener2(val fragment: MainFrag) : BaseQuickAdapter.OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>?, view: View?, position: Int) {
        // The item is read from the fragment's mBookAdapter, not from the adapter argument, so
        // mBookAdapter must be set before any click.
        val entity = fragment.mBookAdapter!!.getItem(position)
        // A null item is ignored.
        if (entity != null) {
            ARouter.getInstance().build("/book/detail")
                    .withLong("bookId", entity.bookId)
                    .navigation()
        }
    }
}
