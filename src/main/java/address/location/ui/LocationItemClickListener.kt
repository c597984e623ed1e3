/*
 * Handles a tap on a row of the location list. In mode 17 the tapped location goes back to the
 * caller and the screen closes; in any other mode it opens in the edit screen under request code
 * 1000.
 */
package address.location.ui

import android.app.Activity
import android.content.Intent
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.google.gson.Gson
import com.zallerel.hdf.me.entity.Location
import com.zallerel.hdf.me.ui.address.EditLocationActivity
import com.zallerel.hdf.me.ui.address.LocationManagerActivity

class LocationItemClickListener(private val activity: LocationManagerActivity) :
    BaseQuickAdapter.OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View, position: Int) {
        val value = this.activity.adapter
        // The item is cast to Location?, so a missing adapter or a null item makes the tap do
        // nothing.
        val obj = value?.getItem(position) as Location?
        if (obj != null) {
            // In mode 17 the chosen location is handed back to the caller
            if (this.activity.mode == 17) {
                val intent = Intent()
                // With returnJson the location is sent as a Gson JSON string, and otherwise as the
                // object itself. Both go under the same "resultData" key.
                if (this.activity.returnJson) {
                    intent.putExtra("resultData", Gson().toJson(obj))
                } else {
                    intent.putExtra("resultData", obj)
                }
                // RESULT_OK reports a successful pick; the activity then finishes so the caller
                // gets the result.
                this.activity.setResult(Activity.RESULT_OK, intent)
                this.activity.finish()
                // Returning here keeps the edit screen from opening after the pick has finished
                // the screen.
                return
            }
            val owner = this.activity
            val intent = Intent(this.activity, EditLocationActivity::class.java)
            intent.putExtra("data", obj)
            owner.startActivityForResult(intent, 1000)
        }
    }
}
