/*
 * Stores the latest spike offer on the activity. If the detail has not loaded yet, it requests the
 * detail by classesId. Otherwise it shows the spike at once.
 */
package movable.classes.callbacks

import androidx.lifecycle.Observer
import com.zallerel.hdf.movable.entity.SpikeEntity
import com.zallerel.hdf.movable.ui.classes.ClassesDetailAct

class SpikeObserver(private val activity: ClassesDetailAct) : Observer<SpikeEntity> {

    override fun onChanged(entity: SpikeEntity?) {
        activity.spike = entity

        if (activity.detail == null) {
            activity.viewModel.loadDetail(activity.classesId)
        } else {
            activity.showSpike(activity.spike!!)
        }
    }

}
