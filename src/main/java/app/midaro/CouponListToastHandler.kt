/*
 * Posts only the second argument, the message, to toastMessage; the first argument is ignored.
 */
package app.midaro

import com.zallerel.hdf.shopping.viewmodel.CouponListViewModel

class CouponListToastHandler(private val viewModel: CouponListViewModel) : (String, String) -> Unit {
    override fun invoke(p1: String, p2: String) {
        viewModel.toastMessage.value = p2
    }
}
