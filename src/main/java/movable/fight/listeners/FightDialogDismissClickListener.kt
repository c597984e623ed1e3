/*
 * Closes the fight dialog when clicked; if the normal dismiss throws, it retries with a dismiss
 * that tolerates lost state.
 */
package movable.fight.listeners

import android.view.View
import com.zallerel.hdf.movable.ui.dialog.FightDialogFrag

class FightDialogDismissClickListener(private val fragment: FightDialogFrag) : View.OnClickListener {
    override fun onClick(v: View?) {
        try {
            fragment.dismiss()
        } catch (e: Exception) {
            fragment.dismissAllowingStateLoss()
        }
    }
}
