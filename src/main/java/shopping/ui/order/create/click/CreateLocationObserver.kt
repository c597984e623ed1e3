/*
 * Stores each emitted address, including null, as the activity's meLocation, then re-renders
 * through handleData so the form reflects the latest value.
 */
package shopping.ui.order.create.click

import androidx.lifecycle.Observer
import com.zallerel.hdf.shopping.entity.MeLocation
import com.zallerel.hdf.shopping.ui.order.create.OrderCreateAct

class CreateLocationObserver(val activity: OrderCreateAct) : Observer<MeLocation> {
    override fun onChanged(it: MeLocation?) {
        activity.meLocation = it
        activity.handleData()
    }
}
