/*
 * Takes a finished province, city and area pick for the user info screen, closes the address
 * dialog and stores the three entities on the activity.
 */
package userinfo.callbacks

import com.zallerel.hdf.user.ui.user_info.UserInfoAct
import com.zallerel.module_public.entity.AddressEntity

class UserInfoAddressCallback(private val activity: UserInfoAct) :
    (AddressEntity, AddressEntity, AddressEntity) -> Unit {
    override fun invoke(
        province: AddressEntity,
        city: AddressEntity,
        area: AddressEntity
    ) {
        activity.addressDialog?.dismiss()
        activity.province = province
        activity.city = city
        activity.area = area
        // Called after all three fields are set, so it reads the new pick.
        activity.refreshAddress()
    }
}
