/*
 * Supplies the three levels of the address chooser dialog from the local address database:
 * provinces, then the cities of a chosen province, then the districts of a chosen city. Each call
 * opens the database through the fragment's context and returns observable LiveData from its DAO.
 */
package register.callbacks

import androidx.lifecycle.LiveData
import com.zallerel.hdf.user.ui.register.RegisterFrag2
import com.zallerel.module_public.database.AddressDatabase
import com.zallerel.module_public.entity.AddressEntity
import com.zallerel.module_public.widget.AddressChooseDialog

class AddressProvider(private val fragment: RegisterFrag2) : AddressChooseDialog.AddressProvider {

    override fun getProvinces(): LiveData<List<AddressEntity>> {
        return AddressDatabase.getDatabase(fragment.context!!).addressDao().loadProvinces()
    }

    override fun getAreas(cityId: Int): LiveData<List<AddressEntity>> {
        return AddressDatabase.getDatabase(fragment.context!!).addressDao().loadDistricts(cityId)
    }

    override fun getCities(provinceId: Int): LiveData<List<AddressEntity>> {
        return AddressDatabase.getDatabase(fragment.context!!).addressDao().loadCities(provinceId)
    }

}
