package shopping.ui.order.create.click

import com.zallerel.hdf.shopping.ui.order.create.OrderRecreateAct
import com.zallerel.hdf.shopping.viewmodel.MidaRoViewModel

/**
 * Lazy factory that obtains the MidaRoViewModel through the activity's setViewModel on each
 * invoke.
 */
class MidaRoViewModelProvider(val activity: OrderRecreateAct) : () -> MidaRoViewModel {
    override fun invoke(): MidaRoViewModel {
        return activity.setViewModel(MidaRoViewModel::class.java)
    }
}
