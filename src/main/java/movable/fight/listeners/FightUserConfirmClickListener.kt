/*
 * On confirm, closes the user dialog, then passes its non-null fightEntity to the dialog's
 * listener.
 */
package movable.fight.listeners

import android.view.View
import com.zallerel.hdf.movable.ui.dialog.FightUserDialog

class FightUserConfirmClickListener(private val dialog: FightUserDialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismiss()
        dialog.listener?.invoke(dialog.fightEntity!!)
    }
}
