/*
 * Fills the user dialog's adapter with the emitted participants, padding the list with placeholder
 * entities until its size reaches the order's fightNum.
 */
package movable.fight.listeners

import androidx.lifecycle.Observer
import com.zallerel.hdf.movable.entity.MovableFightEntity
import com.zallerel.hdf.movable.ui.dialog.FightUserDialog

class FightUserListObserver<T>(private val dialog: FightUserDialog) : Observer<List<MovableFightEntity>> {
    override fun onChanged(it: List<MovableFightEntity>?) {
        val list = ArrayList<MovableFightEntity>()
        list.addAll(it!!)
        // pad with empty slots up to the required number of participants
        if (dialog.fightEntity!!.fightNum > it.size) {
            // For example, fightNum 5 with 3 participants gives diff 2, so two placeholders are
            // appended; a list already at or above fightNum is left as is.
            val diff = dialog.fightEntity!!.fightNum - it.size
            for (i in 1..diff) {
                list.add(
                    MovableFightEntity(0L, 0L, "", "", -1, "", 0, 0, "", "")
                )
            }
        }
        dialog.adapter?.setNewData(list)
    }
}
