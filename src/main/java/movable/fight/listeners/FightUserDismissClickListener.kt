/*
 * Closes the user dialog when the attached view is clicked, with no other effect.
 */
package movable.fight.listeners

import android.view.View
import com.zallerel.hdf.movable.ui.dialog.FightUserDialog

class FightUserDismissClickListener(private val dialog: FightUserDialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismiss()
    }
}
