/*
 * Handles spike data the same way GrabObserver handles grab data. It stores the spike, then either
 * requests the missing book detail or shows the spike right away.
 */
package app.book.detail.handlers

import androidx.lifecycle.Observer
import com.zallerel.hdf.book.ui.detail.BookDetailAct
import com.zallerel.hdf.movable.entity.SpikeEntity

class SpikeObserver(private val activity: BookDetailAct) : Observer<SpikeEntity> {

    override fun onChanged(data: SpikeEntity?) {
        activity.spike = data
        if (activity.bookEntity == null) {
            (activity.viewModel).loadDetail(activity.bookId)
        } else {
            activity.showSpike(activity.spike!!)
        }
    }
}
