/*
 * Function object that supplies the detail view model by calling the activity's setViewModel with
 * ClassesDetailViewModel; each invoke repeats that call rather than keeping a result.
 */
package movable.classes.callbacks

import com.zallerel.hdf.movable.ui.classes.ClassesDetailAct
import com.zallerel.hdf.movable.viewmodel.ClassesDetailViewModel

class ClassesDetailViewModelProvider(private val activity: ClassesDetailAct) : () -> ClassesDetailViewModel {

    override fun invoke(): ClassesDetailViewModel {
        return activity.setViewModel(ClassesDetailViewModel::class.java)
    }

}
