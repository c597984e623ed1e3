/*
 * Opens the edit screen with no "data" extra for a new address, using request code 1000, the same
 * code the edit and item listeners use.
 */
package address.location.ui

import android.content.Intent
import android.view.View
import com.zallerel.hdf.me.ui.address.EditLocationActivity
import com.zallerel.hdf.me.ui.address.LocationManagerActivity

class AddLocationClickListener(private val activity: LocationManagerActivity) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        val owner = this.activity
        val intent = Intent(this.activity, EditLocationActivity::class.java)
        owner.startActivityForResult(intent, 1000)
    }
}
