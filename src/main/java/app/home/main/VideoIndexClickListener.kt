package app.home.main

import android.view.View
import d.a.a.a.d.a_2

/**
 * Opens the video index route on any click.
 */
object VideoIndexClickListener : View.OnClickListener {
    override fun onClick(v: View?) {
        a_2.b().a("/video/index").navigation()
    }

}
