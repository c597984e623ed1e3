/*
 * Handles a login reply. Tips are dismissed first. On success the login entity is saved and
 * resultLogin is set to true. On failure resultLogin is set to false and the reply's message goes
 * into loginError.
 */
package app.user.viewmodel.callback

import com.zallerel.hdf.user.viewmodel.UserLoginViewModel
import com.zallerel.module_public.entity.ResultDataBase
import com.zallerel.module_public.entity.UserLoginEntity

class UserLoginResultHandler(
    val viewModel: UserLoginViewModel
) : (ResultDataBase<UserLoginEntity>) -> Unit {
    override fun invoke(it: ResultDataBase<UserLoginEntity>) {
        UserLoginViewModel.uiStateOf(viewModel).dismissTips()
        if (it.success) {
            // A successful reply must carry an entity, because `!!` throws on null before
            // resultLogin is changed.
            viewModel.repository.saveLoginUser(it.entity!!)
            viewModel.resultLogin.value = true
        } else {
            viewModel.resultLogin.value = false
            // Unlike the other handlers, this one does not default the message, so a null message
            // is stored in loginError as null.
            viewModel.loginError.value = it.message
        }
    }
}
