/*
 * Passes the list adapter's load-more request on to the wallet activity's view model by calling
 * loadMore.
 */
package app.wallet.listeners

import com.chad.library.adapter.base.BaseQuickAdapter
import com.zallerel.hdf.shopping.ui.wallet.MeWalletAct

class WalletLoadMoreListener(private val activity: MeWalletAct):BaseQuickAdapter.RequestLoadMoreListener{
    override fun onLoadMoreRequested() {
        activity.viewModel.loadMore()
    }
}
