/*
 * Handles the agreement-accept result. On success it stamps the returned version on the logged-in
 * user entity and persists it; on failure it shows a toast.
 */
package app.callbacks

import com.zallerel.hdf.viewmodel.AgreementViewModel
import com.zallerel.module_public.entity.ResultDataBase
import com.zallerel.module_public.entity.UserLoginEntity
import com.zallerel.module_public.module_service.IUserService

class AgreementAcceptHandler(
    private val viewModel: AgreementViewModel,
    private val userEntity: UserLoginEntity,
    private val userService: IUserService
) : Function1<ResultDataBase<String>, Unit> {

    override fun invoke(it: ResultDataBase<String>) {
        if (it.success) {
            // A null version becomes an empty string, and it is set before saveLoginUser so the
            // saved copy carries it.
            userEntity.currentVersion = it.entity ?: ""
            userService.saveLoginUser(userEntity)
        } else {
            viewModel.uiState.showToast(it.message ?: "")
        }
    }
}
