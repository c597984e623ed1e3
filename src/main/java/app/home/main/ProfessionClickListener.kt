package app.home.main

import android.view.View
import d.a.a.a.d.a_2

/**
 * Opens the profession route on any click.
 */
object ProfessionClickListener : View.OnClickListener {
    override fun onClick(v: View?) {
        a_2.b().a("/user/profession").navigation()
    }

}
