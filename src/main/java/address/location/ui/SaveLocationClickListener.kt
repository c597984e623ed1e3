package address.location.ui

import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import com.zallerel.hdf.me.R
import com.zallerel.hdf.me.entity.Location
import com.zallerel.hdf.me.ui.address.EditLocationActivity

/**
 * Saves the form: with an existing location it updates that object in place, otherwise it builds a
 * new one and adds it.
 */
class SaveLocationClickListener(private val activity: EditLocationActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        val owner = this.activity
        // An existing location is updated, otherwise a new one is added
        if (owner.location != null) {
            // Nothing is written to the location unless checkData passes, so a failed check leaves
            // the existing object untouched.
            if (owner.checkData()) {
                val location = owner.location
                if (location != null) {
                    val editText = activity.findViewById<EditText>(R.id.viewAddress)
                    location.address = editText.text.toString()
                }
                val location2 = owner.location
                if (location2 != null) {
                    val editText2 = activity.findViewById<EditText>(R.id.viewPhone)
                    location2.mobile = editText2.text.toString()
                }
                val location3 = owner.location
                if (location3 != null) {
                    val editText3 = activity.findViewById<EditText>(R.id.viewUserName)
                    location3.receiver = editText3.text.toString()
                }
                // A region level that was never picked keeps the ids and names already on the
                // location rather than being cleared.
                if (owner.city != null) {
                    val location5 = owner.location
                    if (location5 != null) {
                        val city = owner.city
                        location5.cityId = city!!.id
                    }
                    val location6 = owner.location
                    if (location6 != null) {
                        val city2 = owner.city
                        location6.cityStr = city2?.areaName ?: ""
                    }
                }
                if (owner.province != null) {
                    val location7 = owner.location
                    if (location7 != null) {
                        val province = owner.province
                        location7.provinceId = province!!.id
                    }
                    val location8 = owner.location
                    if (location8 != null) {
                        val province2 = owner.province
                        location8.provinceStr = province2?.areaName ?: ""
                    }
                }
                if (owner.area != null) {
                    val location9 = owner.location
                    if (location9 != null) {
                        val area = owner.area
                        location9.townId = area!!.id
                    }
                    val location10 = owner.location
                    if (location10 != null) {
                        val area2 = owner.area
                        location10.townStr = area2?.areaName ?: ""
                    }
                }
                val location11 = owner.location
                if (location11 != null) {
                    val checkBox = activity.findViewById<CheckBox>(R.id.viewIsDefault)
                    // 1 marks the default address, 2 any other
                    location11.first = if (!checkBox.isChecked) 2 else 1
                }
                // Without a presenter the edited fields stay on the location but nothing is sent.
                val presenter = owner.presenter
                if (presenter != null) {
                    val location12 = owner.location
                    presenter.updateLocation(location12!!)
                }
            }
            return
        }
        // A new location uses -1 for every unpicked region id and an empty string for its name.
        if (owner.checkData()) {
            val userId = owner.userId
            val editText = activity.findViewById<EditText>(R.id.viewUserName)
            val receiver = editText.text.toString()
            val editText2 = activity.findViewById<EditText>(R.id.viewAddress)
            val address = editText2.text.toString()
            val editText3 = activity.findViewById<EditText>(R.id.viewPhone)
            val phone = editText3.text.toString()
            val first = activity.findViewById<CheckBox>(R.id.viewIsDefault)
            val isDefault =  if (first.isChecked) 1 else 2
            val province3 = owner.province
            val provinceId =  province3?.id ?: -1
            val city3 = owner.city
            val cityId =  city3?.id ?: -1
            val area3 = owner.area
            val townId =  area3?.id ?: -1
            val province4 = owner.province
            val provinceStr = province4?.areaName ?: ""
            val city4 = owner.city
            val cityStr = city4?.areaName ?: ""
            val area4 = owner.area
            // The id is -1L because no id exists yet; the object is not kept on the activity, so
            // a later save takes the add branch again.
            val newLocation = Location(
                -1L, userId, receiver, address, "",
                phone, isDefault, -1, "", provinceId,
                cityId, townId, provinceStr, cityStr,
                area4?.areaName ?: ""
            )
            val presenter2 = owner.presenter
            if (presenter2 != null) {
                val location13 = newLocation
                presenter2.addLocation(location13)
            }
        }
    }
}
