/*
 * Reloads the detail activity's movable data on every emitted value; the Long itself is ignored.
 */
package movable.classes.callbacks

import com.zallerel.hdf.movable.ui.classes.ClassesDetailAct
import io.reactivex.functions.Consumer

class ReloadMovableDataConsumer(private val activity: ClassesDetailAct) : Consumer<Long> {

    override fun accept(t: Long?) {
        activity.reloadMovableData()
    }

}
