/*
 * Opens the edit screen for one given location, which goes under the "data" extra. It uses request
 * code 1000, the same as the add button and the list item taps.
 */
package address.location.ui

import android.content.Intent
import android.view.View
import com.zallerel.hdf.me.entity.Location
import com.zallerel.hdf.me.ui.address.EditLocationActivity
import com.zallerel.hdf.me.ui.address.LocationManagerActivity

class EditLocationClickListener(
    private val owner: LocationManagerActivity,
    private val location: Location
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val owner = this.owner
        val intent = Intent(this.owner, EditLocationActivity::class.java)
        intent.putExtra("data", this.location)
        owner.startActivityForResult(intent, 1000)
    }
}
