/*
 * Stores each new detail entity on the activity and lets it process the data, then redraws any
 * spike or grab offer already received.
 */
package movable.classes.callbacks

import androidx.lifecycle.Observer
import com.zallerel.hdf.movable.entity.ClassesDetailEntity
import com.zallerel.hdf.movable.ui.classes.ClassesDetailAct

class DetailDataObserver(private val activity: ClassesDetailAct) : Observer<ClassesDetailEntity> {

    override fun onChanged(entity: ClassesDetailEntity?) {
        activity.detail = entity
        activity.handleData()

        // A null spike or grab means none has arrived yet, so it is skipped.
        if (activity.spike != null) {
            activity.showSpike(activity.spike!!)
        }

        if (activity.grab != null) {
            activity.showGrab(activity.grab!!)
        }
    }

}
