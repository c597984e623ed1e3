/*
 * Dialog dismiss listener that refreshes the MainActivity whenever a dialog it is attached to
 * closes.
 */
package app.main

import android.content.DialogInterface
import com.zallerel.hdf.ui.main.MainActivity

class MainDismissListener(val activity: MainActivity) : DialogInterface.OnDismissListener {
    override fun onDismiss(di: DialogInterface) {
        activity.refresh()
    }
}
