/*
 * Replaces the fragment's fightList with each emitted list, then has the fragment handle the new
 * data.
 */
package movable.fight.listeners

import androidx.lifecycle.Observer
import com.zallerel.hdf.movable.entity.MovableFightEntity
import com.zallerel.hdf.movable.ui.dialog.FightFragment

class FightListObserver<T>(private val fragment: FightFragment) : Observer<List<MovableFightEntity>> {
    override fun onChanged(it: List<MovableFightEntity>?) {
        fragment.fightList.clear()
        // A null emission throws here.
        fragment.fightList.addAll(it!!)
        fragment.handleData()
    }
}
