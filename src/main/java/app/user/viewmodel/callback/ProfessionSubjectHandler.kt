/*
 * Stores each received ProfessionSubjectEntity in the Profession view model's resultSubject
 * without checking or changing it.
 */
package app.user.viewmodel.callback

import com.zallerel.hdf.user.viewmodel.ProfessionViewModel
import com.zallerel.module_public.entity.ProfessionSubjectEntity

class ProfessionSubjectHandler(
    val viewModel: ProfessionViewModel
) : (ProfessionSubjectEntity) -> Unit {
    override fun invoke(it: ProfessionSubjectEntity) {
        viewModel.resultSubject.value = it
    }
}
