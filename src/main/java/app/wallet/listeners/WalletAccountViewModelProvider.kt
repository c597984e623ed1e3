/*
 * Obtains an AccountViewModel from the wallet activity through setViewModel and casts the result.
 * The cast throws if a different type comes back.
 */
package app.wallet.listeners

import com.zallerel.hdf.shopping.ui.wallet.MeWalletAct
import com.zallerel.hdf.shopping.viewmodel.AccountViewModel

class WalletAccountViewModelProvider(private val activity: MeWalletAct) : () -> AccountViewModel {
    override fun invoke(): AccountViewModel {
        return activity.setViewModel(AccountViewModel::class.java) as AccountViewModel
    }
}
