/*
 * Stores each received ProfessionSubjectEntity, unchanged, in the UserInfo view model's
 * resultProfession.
 */
package app.user.viewmodel.callback

import com.zallerel.hdf.user.viewmodel.UserInfoViewModel
import com.zallerel.module_public.entity.ProfessionSubjectEntity

class UserInfoProfessionHandler(
    val viewModel: UserInfoViewModel
) : (ProfessionSubjectEntity) -> Unit {
    override fun invoke(it: ProfessionSubjectEntity) {
        viewModel.resultProfession.value = it
    }
}
