/*
 * Runs the address operations for the view. Each write first shows a progress warning, then calls
 * the repository with a pair of callbacks that report the outcome through this presenter's view.
 * Loading needs the logged-in user, which is fetched from the user service found through ARouter.
 */
package address.location.ui

import cn.torlaro.module_arch.architecture.mvp.BasePresenterMvp
import com.alibaba.android.arouter.launcher.ARouter
import com.zallerel.hdf.me.R
import com.zallerel.hdf.me.entity.Location
import com.zallerel.module_public.module_service.IUserService
import app.me.data.MeRepository

class LocationPresenterImpl : BasePresenterMvp<LocationView>(), LocationPresenter {
    private val repository: MeRepository = setRepository(MeRepository())

    override fun addLocation(location: Location) {
        val view = this.view
        if (view != null) {
            view.showWarningMessage(view.viewContext?.getString(R.string.Adding_address_information) ?: "")
        }
        // The user id is taken from the location itself, not from the logged-in user.
        repository.addAddress(location.userId, location, AddLocationCallback(this), AddLocationErrorCallback(this))
    }

    override fun updateLocation(location: Location) {
        val view = this.view
        if (view != null) {
            view.showWarningMessage(view.viewContext?.getString(R.string.Updating_address_information) ?: "")
        }
        repository.updateAddress(location.userId, location, UpdateLocationCallback(this), UpdateLocationErrorCallback(this))
    }

    override fun deleteLocation(location: Location) {
        val view = this.view
        if (view != null) {
            view.showWarningMessage(view.viewContext?.getString(R.string.Deleting_address_information) ?: "")
        }

        // Only the location's id, turned into a string, is sent for a delete.
        repository.deleteAddress(location.userId, location.id.toString(), DeleteLocationCallback(this), DeleteLocationErrorCallback(this))
    }

    override fun loadLocations() {
        val user = ARouter.getInstance().navigation(IUserService::class.java).getUser()
        if (user == null) {
            val view = this.view
            if (view != null) {
                // Without a user no request is made, and the view gets code "-1" with a fixed
                // message.
                view.showError("-1", "本地登录信息异常，重新登录试试")
                return
            }
            return
        }

        // The list is requested for the logged-in user's id.
        repository.getAddressList(user.id, LocationsLoadCallback(this), LoadLocationsErrorCallback(this))
    }
}
