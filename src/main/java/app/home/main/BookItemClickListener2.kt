package app.home.main

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zallerel.hdf.home.ui.main.MainFrag
import d.a.a.a.d.a_2

/**
 * Opens book detail for the clicked book.
 */
class BookItemClickListener2(val fragment: MainFrag) : BaseQuickAdapter.OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>?, view: View?, position: Int) {
        val entity = fragment.mBookAdapter!!.getItem(position)
        // A missing item does nothing; the adapter itself must be set.
        if (entity != null) {
            a_2.b().a("/book/detail")
                    .withLong("bookId", entity.bookId)
                    .navigation()
        }
    }
}
