/*
 * Stores grab data on the activity. If the book detail is not loaded yet, it requests the detail,
 * and BookDetailObserver shows the grab once the detail arrives. Otherwise it shows the grab right
 * away.
 */
package app.book.detail.handlers

import androidx.lifecycle.Observer
import com.zallerel.hdf.book.ui.detail.BookDetailAct
import com.zallerel.hdf.movable.entity.GrabEntity

class GrabObserver(private val activity: BookDetailAct) : Observer<GrabEntity> {

    override fun onChanged(data: GrabEntity?) {
        activity.grab = data
        if (activity.bookEntity == null) {
            (activity.viewModel).loadDetail(activity.bookId)
        } else {
            activity.showGrab(activity.grab!!)
        }
    }
}
