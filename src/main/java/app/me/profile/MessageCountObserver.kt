/*
 * Puts a positive message count on the order action at position 2, clears it for zero or less, and
 * then redraws that row.
 */
package app.me.profile

import androidx.lifecycle.Observer
import com.zallerel.hdf.me.ui.main.MainFragNew

/**
 * 消息数量观察者
 */
class MessageCountObserver<T>(private val fragment: MainFragNew) : Observer<Int> {
    override fun onChanged(t: Int) {
        val entity = fragment.orderActionAdapter.getItem(2)
        if (t > 0) entity?.message = t.toString() else entity?.message = null
        fragment.orderActionAdapter.notifyItemChanged(2)
    }
}
