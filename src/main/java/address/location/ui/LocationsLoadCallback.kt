/*
 * Handles the address list response. On success the view gets the list, or an empty list when the
 * entity is null. On failure it gets the message under code "-1".
 */
package address.location.ui

import com.zallerel.hdf.me.entity.Location
import com.zallerel.module_public.entity.ResultDataBase

class LocationsLoadCallback(private val presenter: LocationPresenterImpl) :
    Function1<ResultDataBase<List<Location>>, Unit> {
    override fun invoke(listResultDataBase: ResultDataBase<List<Location>>) {
        if (listResultDataBase.success) {
            val view = this.presenter.view
            if (view != null) {
                val list = listResultDataBase.entity
                view.showLocations(list ?: emptyList())
                return
            }
            // If the view has already been detached, the result is dropped.
            return
        }
        val view = this.presenter.view
        if (view != null) {
            val message = listResultDataBase.message
            view.showError("-1", message ?: "")
        }
    }
}
