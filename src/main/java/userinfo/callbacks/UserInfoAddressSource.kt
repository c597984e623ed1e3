/*
 * Serves the address dialog's three levels from the local address database: all provinces, then
 * the cities of a province, then the districts of a city, each returned as LiveData.
 */
package userinfo.callbacks

import androidx.lifecycle.LiveData
import com.zallerel.hdf.user.ui.user_info.UserInfoAct
import com.zallerel.module_public.database.AddressDatabase
import com.zallerel.module_public.entity.AddressEntity
import com.zallerel.module_public.widget.AddressChooseDialog

class UserInfoAddressSource(private val activity: UserInfoAct) :
    AddressChooseDialog.AddressProvider {
    override fun getProvinces(): LiveData<List<AddressEntity>> {
        // The activity is passed as the context to getDatabase on every call.
        return AddressDatabase.getDatabase(activity).addressDao().loadProvinces()
    }

    /**
     * Here an "area" is a district, so this lookup takes a city id, not a province id.
     */
    override fun getAreas(cityId: Int): LiveData<List<AddressEntity>> {
        return AddressDatabase.getDatabase(activity).addressDao().loadDistricts(cityId)
    }

    override fun getCities(provinceId: Int): LiveData<List<AddressEntity>> {
        return AddressDatabase.getDatabase(activity).addressDao().loadCities(provinceId)
    }
}
