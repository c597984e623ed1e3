/*
 * Success callback for the profession subject request: invoke delegates to a private handler that
 * stores the entity in the view model's profession value.
 */
package app.me.viewmodel.callbacks

import com.zallerel.hdf.me.viewmodel.MeViewModel
import com.zallerel.module_public.entity.ProfessionSubjectEntity

/**
 * Me页面-获取专业类别回调
 */
class ProfessionSubjectCallback(private val viewModel: MeViewModel) : (ProfessionSubjectEntity) -> Unit {
    override fun invoke(subjectEntity: ProfessionSubjectEntity) {
        onProfessionSubjectLoaded(subjectEntity)
    }

    private fun onProfessionSubjectLoaded(subjectEntity: ProfessionSubjectEntity) {
        viewModel.profession.value = subjectEntity
    }
}
