/*
 * Function object that hands each fight entity straight to the detail activity's handleFight.
 */
package movable.classes.callbacks

import com.zallerel.hdf.movable.entity.MovableFightEntity
import com.zallerel.hdf.movable.ui.classes.ClassesDetailAct

class FightHandler(private val activity: ClassesDetailAct) : (MovableFightEntity) -> Unit {

    override fun invoke(it: MovableFightEntity) {
        activity.handleFight(it)
    }

}
