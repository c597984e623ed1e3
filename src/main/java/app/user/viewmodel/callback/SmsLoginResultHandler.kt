/*
 * Handles an SMS login reply. Tips are dismissed in either case. On success the login is saved and
 * resultLogin is set to true. On failure resultLogin is set to false and the message goes into
 * resultGetSms.
 */
package app.user.viewmodel.callback

import com.zallerel.hdf.user.viewmodel.SmsLoginViewModel
import com.zallerel.module_public.entity.ResultDataBase
import com.zallerel.module_public.entity.UserLoginEntity

class SmsLoginResultHandler(
    val viewModel: SmsLoginViewModel
) : (ResultDataBase<UserLoginEntity>) -> Unit {
    override fun invoke(it: ResultDataBase<UserLoginEntity>) {
        SmsLoginViewModel.uiStateOf(viewModel).dismissTips()
        if (it.success) {
            // A successful reply must carry an entity, because `!!` throws on null before
            // resultLogin is changed.
            viewModel.repository.saveLoginUser(it.entity!!)
            viewModel.resultLogin.value = true
        } else {
            viewModel.resultLogin.value = false
            viewModel.resultGetSms.value = it.message ?: ""
        }
    }
}
