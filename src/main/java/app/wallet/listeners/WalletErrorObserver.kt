/*
 * Applies an account error event to the wallet screen: it ends whichever loading state is active,
 * then shows the message as a toast.
 */
package app.wallet.listeners

import androidx.lifecycle.Observer
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import cn.torlaro.module_arch.extend.toast
import com.zallerel.hdf.shopping.R
import com.zallerel.hdf.shopping.ui.wallet.MeWalletAct
import com.zallerel.module_public.entity.LoadErrorEvent

class WalletErrorObserver<T>(private val activity: MeWalletAct) : Observer<LoadErrorEvent> {
    override fun onChanged(v: LoadErrorEvent) {
        if (v.isLoadMore) {
            // A failed load-more is marked as failed on the adapter, while a failed refresh only
            // stops the swipe spinner.
            activity.adapter?.loadMoreFail()
        } else {
            activity.findViewById<SwipeRefreshLayout>(R.id.viewSwipeLayout).isRefreshing = false
        }
        // Shown in both cases; a null message becomes an empty toast.
        toast(activity, v.errorMessage ?: "")
    }
}
