/*
 * Room DAO over edu_user_area_v1: LiveData queries each read one level of the area tree, and
 * insertAddresses fills the table.
 */
package app.address

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.zallerel.module_public.entity.AddressEntity

@Dao
interface AddressDao {

    @Query("SELECT * FROM edu_user_area_v1 WHERE AREA_TYPE = 1")
    fun loadProvinces(): LiveData<List<AddressEntity>>

    /**
     * Both child queries match PARENT_ID alone, so the level returned depends only on the id
     * passed in.
     */
    @Query("SELECT * FROM edu_user_area_v1 WHERE PARENT_ID = :provinceId")
    fun loadCities(provinceId: Int): LiveData<List<AddressEntity>>

    @Query("SELECT * FROM edu_user_area_v1 WHERE PARENT_ID = :cityId")
    fun loadDistricts(cityId: Int): LiveData<List<AddressEntity>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAddresses(addresses: List<AddressEntity>)


}
