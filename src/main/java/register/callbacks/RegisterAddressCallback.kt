/*
 * Handles a three-level address pick for the register fragment: it shows the joined names and
 * stores the three ids on the fragment.
 */
package register.callbacks

import android.widget.TextView
import com.zallerel.hdf.user.R
import com.zallerel.hdf.user.ui.register.RegisterFrag2
import com.zallerel.module_public.entity.AddressEntity

class RegisterAddressCallback(private val fragment: RegisterFrag2) :
    (AddressEntity, AddressEntity, AddressEntity) -> Unit {
    override fun invoke(
        province: AddressEntity,
        city: AddressEntity,
        area: AddressEntity
    ) {
        // The names are joined with no separator, and view!! throws if the fragment's view is
        // null.
        fragment.view!!.findViewById<TextView>(R.id.viewTvAddress).text =
            province.areaName + city.areaName + area.areaName
        fragment.provinceId = province.id
        fragment.cityId = city.id
        fragment.areaId = area.id
    }
}
