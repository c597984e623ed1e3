/*
 * Function object that supplies the class list view model by calling the activity's setViewModel
 * with ClassesViewModel on every invoke.
 */
package movable.classes.callbacks

import com.zallerel.hdf.movable.ui.classes.ClassesAct
import com.zallerel.hdf.movable.viewmodel.ClassesViewModel

class ClassesViewModelProvider(private val activity: ClassesAct) : () -> ClassesViewModel {

    override fun invoke(): ClassesViewModel {
        return activity.setViewModel(ClassesViewModel::class.java)
    }

}
