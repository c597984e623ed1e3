/*
 * Saves the edit form. When the activity holds a location, that object is changed in place and
 * sent as an update; otherwise a new Location is built and sent as an add. Both paths run only if
 * checkData passes, and both read the three text fields and the default checkbox.
 */
package address.location.ui

import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import com.zallerel.hdf.me.R
import com.zallerel.hdf.me.entity.Location
import com.zallerel.hdf.me.ui.address.EditLocationActivity

class SaveLocationClickListener(private val activity: EditLocationActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        val owner = this.activity
        // An existing location is updated, otherwise a new one is added
        if (owner.location != null) {
            if (owner.checkData()) {
                val location = owner.location
                if (location != null) {
                    // The edited values are written into the held object, so the activity's copy
                    // changes even if the update later fails.
                    location.address = activity.findViewById<EditText>(R.id.viewAddress).text.toString()
                    location.mobile = activity.findViewById<EditText>(R.id.viewPhone).text.toString()
                    location.receiver = activity.findViewById<EditText>(R.id.viewUserName).text.toString()
                    // Only the levels picked in the chooser overwrite ids and names, and an
                    // unpicked level keeps the stored values.
                    if (owner.city != null) {
                        location.cityId = owner.city!!.id
                        location.cityStr = owner.city?.areaName ?: ""
                    }
                    if (owner.province != null) {
                        location.provinceId = owner.province!!.id
                        location.provinceStr = owner.province?.areaName ?: ""
                    }
                    if (owner.area != null) {
                        location.townId = owner.area!!.id
                        location.townStr = owner.area?.areaName ?: ""
                    }
                    // 1 marks the default address, 2 any other
                    location.first = if (!activity.findViewById<CheckBox>(R.id.viewIsDefault).isChecked) 2 else 1
                }
                // The update is skipped when the activity has no presenter.
                owner.presenter?.updateLocation(location!!)
            }
            return
        }
        if (owner.checkData()) {
            // The owner id comes from the activity here, while an update keeps the location's own
            // userId.
            val userId = owner.userId
            val receiver = activity.findViewById<EditText>(R.id.viewUserName).text.toString()
            val address = activity.findViewById<EditText>(R.id.viewAddress).text.toString()
            val phone = activity.findViewById<EditText>(R.id.viewPhone).text.toString()
            // The checkbox uses the same 1/2 rule as the update path.
            val isDefault =  if (activity.findViewById<CheckBox>(R.id.viewIsDefault).isChecked) 1 else 2
            // An unpicked level gets id -1 and an empty name. For example, picking only a province
            // sends city and town ids of -1 with empty names.
            val provinceId =  owner.province?.id ?: -1
            val cityId =  owner.city?.id ?: -1
            val townId =  owner.area?.id ?: -1
            val provinceStr = owner.province?.areaName ?: ""
            val cityStr = owner.city?.areaName ?: ""
            // The id is -1L because no id exists yet; the object is not kept on the activity, so
            // a later save takes the add branch again.
            val newLocation = Location(
                -1L, userId, receiver, address, "",
                phone, isDefault, -1, "", provinceId,
                cityId, townId, provinceStr, cityStr,
                owner.area?.areaName ?: ""
            )
            // Nothing is sent when the activity has no presenter.
            owner.presenter?.addLocation(newLocation)
        }
    }
}
