package app.home.main

import android.view.View
import d.a.a.a.d.a_2

/**
 * Opens the book index route on any click.
 */
object BookIndexClickListener2 : View.OnClickListener {
    override fun onClick(v: View?) {
        a_2.b().a("/book/index").navigation()
    }

}
