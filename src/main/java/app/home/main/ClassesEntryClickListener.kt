package app.home.main

import android.view.View
import d.a.a.a.d.a_2

/**
 * Opens the classes route on any click.
 */
object ClassesEntryClickListener : View.OnClickListener {
    override fun onClick(v: View?) {
        a_2.b().a("/movable/classes").navigation()
    }

}
