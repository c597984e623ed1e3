/*
 * Reports a failure to CouponViewModel's resultError as a LoadErrorEvent whose load-more flag is
 * false, with p1 as the code and p2 as the message.
 */
package app.midaro

import com.zallerel.hdf.shopping.viewmodel.CouponViewModel
import com.zallerel.module_public.entity.LoadErrorEvent

class CouponErrorHandler(private val viewModel: CouponViewModel) : (String, String) -> Unit {
    override fun invoke(p1: String, p2: String) {
        viewModel.resultError.value = LoadErrorEvent(false, p1, p2)
    }
}
