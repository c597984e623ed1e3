/*
 * Applies each account data event to the wallet screen. The account is updated first, then the
 * adapter's list is either appended to or replaced, depending on the event's load-more flag.
 */
package app.wallet.listeners

import androidx.lifecycle.Observer
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.zallerel.hdf.shopping.R
import com.zallerel.hdf.shopping.entity.MyAccount
import com.zallerel.hdf.shopping.ui.wallet.MeWalletAct
import com.zallerel.module_public.entity.LoadDataEvent

class WalletDataObserver<T>(private val activity: MeWalletAct) : Observer<LoadDataEvent<MyAccount>> {
    override fun onChanged(event: LoadDataEvent<MyAccount>) {
        activity.updateAccount(event.data)
        if (event.isLoadMore) {
            // A load-more page is appended, and the adapter's pending load-more is completed.
            activity.adapter?.addData(event.data.accList)
            activity.adapter?.loadMoreComplete()
        } else {
            // A refresh stops the swipe spinner and replaces the whole list.
            activity.findViewById<SwipeRefreshLayout>(R.id.viewSwipeLayout).isRefreshing = false
            activity.adapter?.setNewData(event.data.accList)
        }
        // Checked after either branch, so a refresh that already returns the last page also ends
        // load-more.
        if (event.isLoadEnd) {
            activity.adapter?.loadMoreEnd()
        }
    }
}
