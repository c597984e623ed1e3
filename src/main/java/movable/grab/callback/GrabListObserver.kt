/*
 * Receives each loaded page of grab items and stamps every item with the device time and its
 * offset to server time, so later countdowns can estimate server time. A refresh replaces the
 * adapter data and stops the spinner. A load-more appends instead, and the adapter's paging state
 * is then updated.
 */
package movable.grab.callback

import com.zallerel.hdf.movable.ui.main.grab.GrabFrag
import android.annotation.SuppressLint

import androidx.lifecycle.Observer
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.zallerel.hdf.movable.R
import com.zallerel.hdf.movable.entity.GrabEntity
import com.zallerel.module_public.entity.LoadDataEvent

import com.blankj.utilcode.util.TimeUtils

import java.text.SimpleDateFormat
import java.util.Locale

class GrabListObserver(
    private val fragment: GrabFrag
) : Observer<LoadDataEvent<MutableList<GrabEntity>>> {

    @SuppressLint("SimpleDateFormat")
    override fun onChanged(it: LoadDataEvent<MutableList<GrabEntity>>) {
        // One device reading shared by the whole batch, so all items start from the same
        // lastMillis.
        val nowTime: Long = TimeUtils.getNowMills()
        val formatter = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA)
        if (it.data.isNotEmpty()) {
            it.data.forEach { grab ->
                grab.lastMillis = nowTime
                // Throws ParseException if serverTime doesn't match the pattern.
                val format = formatter.parse(grab.serverTime)
                // Server 12:00:05 against device 12:00:00 gives serverDiffTime 5,000 ms.
                grab.serverDiffTime = format.time - nowTime
            }
        }
        if (!it.isLoadMore) {
            val viewSwipeLayout = fragment.requireView().findViewById<SwipeRefreshLayout>(R.id.viewSwipeLayout)
            viewSwipeLayout.isRefreshing = false
            fragment.adapter?.setNewData(it.data)
        } else {
            fragment.adapter?.addData(it.data)
        }
        // Always reset the load-more indicator first; loadMoreEnd then marks that no further pages
        // exist.
        fragment.adapter?.loadMoreComplete()
        // The last page ends further paging.
        if (it.isLoadEnd) {
            fragment.adapter?.loadMoreEnd()
        }
    }
}
