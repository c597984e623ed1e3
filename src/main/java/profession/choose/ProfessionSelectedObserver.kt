/*
 * Copies each emitted subject, null included, into the activity's professionItemEntity, which the
 * save handler and list rebuilds then read.
 */
package profession.choose

import androidx.lifecycle.Observer
import com.zallerel.hdf.user.ui.choose_profession.ChooseProfessionAct
import com.zallerel.module_public.entity.ProfessionSubjectEntity

class ProfessionSelectedObserver(private val activity: ChooseProfessionAct) : Observer<ProfessionSubjectEntity> {

    override fun onChanged(subject: ProfessionSubjectEntity?) {

        activity.professionItemEntity = subject
    }
}
