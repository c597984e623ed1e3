/*
 * Stores the loaded book detail on the activity and redraws the page. It then shows any spike or
 * grab data that arrived earlier, because those observers wait until a book entity exists before
 * showing anything.
 */
package app.book.detail.handlers

import androidx.lifecycle.Observer
import com.zallerel.hdf.book.entity.BookDetailEntity
import com.zallerel.hdf.book.ui.detail.BookDetailAct

/**
 * 书籍信息监听器
 */
class BookDetailObserver(private val activity: BookDetailAct) : Observer<BookDetailEntity?> {

    override fun onChanged(data: BookDetailEntity?) {
        activity.bookEntity = data
        activity.handleData()
        if (activity.spike != null) {
            activity.showSpike(activity.spike!!)
        }
        if (activity.grab != null) {
            activity.showGrab(activity.grab!!)
        }
    }
}
