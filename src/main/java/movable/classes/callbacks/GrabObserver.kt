/*
 * Stores the latest grab offer on the activity. If the detail has not loaded yet, it requests the
 * detail by classesId. Otherwise it shows the grab at once.
 */
package movable.classes.callbacks

import androidx.lifecycle.Observer
import com.zallerel.hdf.movable.entity.GrabEntity
import com.zallerel.hdf.movable.ui.classes.ClassesDetailAct

class GrabObserver(private val activity: ClassesDetailAct) : Observer<GrabEntity> {

    override fun onChanged(entity: GrabEntity?) {
        activity.grab = entity

        if (activity.detail == null) {
            activity.viewModel.loadDetail(activity.classesId)
        } else {
            activity.showGrab(activity.grab!!)
        }
    }

}
