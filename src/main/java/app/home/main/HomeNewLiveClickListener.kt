package app.home.main

import android.view.View
import d.a.a.a.d.a_2

/**
 * Opens the live index route; the clicked view is ignored.
 */
object HomeNewLiveClickListener : View.OnClickListener {
    override fun onClick(v: View?) {
        a_2.b().a("/live/index").navigation()
    }
}
