/*
 * Adds calls that show the loaded list and a success message to the base MVP view.
 */
package address.location.ui

import cn.torlaro.module_arch.architecture.mvp.IContractMvp
import com.zallerel.hdf.me.entity.Location

interface LocationView : IContractMvp.IView {
    fun showLocations(locations: List<Location>)

    fun showSuccess(success: String)
}
