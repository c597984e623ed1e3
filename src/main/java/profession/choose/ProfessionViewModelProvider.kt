/*
 * Callable whose invoke returns the ProfessionViewModel made by the activity's setViewModel; each
 * call asks the activity again rather than caching the result.
 */
package profession.choose

import com.zallerel.hdf.user.ui.choose_profession.ChooseProfessionAct
import com.zallerel.hdf.user.viewmodel.ProfessionViewModel

class ProfessionViewModelProvider(private val activity: ChooseProfessionAct) : () -> com.zallerel.hdf.user.viewmodel.ProfessionViewModel {

    override fun invoke(): com.zallerel.hdf.user.viewmodel.ProfessionViewModel {
        return activity.setViewModel(ProfessionViewModel::class.java)
    }
}
