/*
 * Declares the presenter contract for the address screens, covering add, update, delete and
 * loading the list, with LocationView as its view.
 */
package address.location.ui

import cn.torlaro.module_arch.architecture.mvp.IContractMvp
import com.zallerel.hdf.me.entity.Location

interface LocationPresenter : IContractMvp.IPresenter<LocationView> {
    fun addLocation(location: Location)

    fun updateLocation(location: Location)

    fun deleteLocation(location: Location)

    fun loadLocations()
}
