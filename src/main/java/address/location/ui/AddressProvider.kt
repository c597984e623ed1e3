/*
 * Supplies the address chooser dialog with province, city and district lists, each as LiveData
 * read from the local address database through its DAO.
 */
package address.location.ui

import androidx.lifecycle.LiveData
import com.zallerel.hdf.me.ui.address.EditLocationActivity
import com.zallerel.module_public.database.AddressDatabase
import com.zallerel.module_public.entity.AddressEntity
import com.zallerel.module_public.widget.AddressChooseDialog

class AddressProvider(private val activity: EditLocationActivity) :
    AddressChooseDialog.AddressProvider {
    override fun getProvinces(): LiveData<List<AddressEntity>> {
        // The database is looked up on every call, with the activity as the context.
        return AddressDatabase.getDatabase(activity).addressDao().loadProvinces()
    }

    /**
     * Areas are the districts under one city, found through loadDistricts by the city id.
     */
    override fun getAreas(cityId: Int): LiveData<List<AddressEntity>> {
        return AddressDatabase.getDatabase(activity).addressDao().loadDistricts(cityId)
    }

    override fun getCities(provinceId: Int): LiveData<List<AddressEntity>> {
        return AddressDatabase.getDatabase(activity).addressDao().loadCities(provinceId)
    }
}
