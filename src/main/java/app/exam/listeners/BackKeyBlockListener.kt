/*
 * Consumes the back key on a dialog so that back cannot close it. Other keys return false and keep
 * their default handling.
 */
package app.exam.listeners

import android.content.DialogInterface
import android.view.KeyEvent

object BackKeyBlockListener : DialogInterface.OnKeyListener {
    override fun onKey(dialog: DialogInterface, keyCode: Int, event: KeyEvent) =
        (keyCode == KeyEvent.KEYCODE_BACK)
}
