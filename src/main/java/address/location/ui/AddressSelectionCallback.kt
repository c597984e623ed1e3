/*
 * Receives the three levels picked in the address chooser, closes the dialog and stores each level
 * on the edit activity.
 */
package address.location.ui

import com.zallerel.hdf.me.ui.address.EditLocationActivity
import com.zallerel.module_public.entity.AddressEntity

class AddressSelectionCallback(private val activity: EditLocationActivity) :
    Function3<AddressEntity, AddressEntity, AddressEntity, Unit> {
    override fun invoke(
        province: AddressEntity,
        city: AddressEntity,
        area: AddressEntity
    ) {
        activity.addressChooseDialog?.dismiss()
        activity.province = province
        activity.city = city
        activity.area = area
        // The text refresh runs last, so it is built from the three fields just set.
        activity.setAddressText()
    }
}
