/*
 * Passes each fight entity from the description fragment on to its fightListener; if no listener
 * is set, the entity is dropped.
 */
package movable.classes.callbacks

import com.zallerel.hdf.movable.entity.MovableFightEntity
import com.zallerel.hdf.movable.ui.classes.ClassesDescFrag

class FightEntityCallback(private val fragment: ClassesDescFrag) : (MovableFightEntity) -> Unit {

    override fun invoke(it: MovableFightEntity) {
        fragment.fightListener?.invoke(it)
    }

}
