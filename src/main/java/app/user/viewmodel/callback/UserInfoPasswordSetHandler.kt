/*
 * After a password-set reply, success shows a fixed confirmation text through dismissTips and then
 * re-saves the current login user, taken from the IUserService that ARouter provides, with
 * setPassword marked as 1. Failure passes the reply's message to dismissTips.
 */
package app.user.viewmodel.callback

import com.zallerel.hdf.user.viewmodel.UserInfoViewModel
import com.zallerel.module_public.entity.ResultDataBase
import com.zallerel.module_public.module_service.IUserService
import com.alibaba.android.arouter.launcher.ARouter

class UserInfoPasswordSetHandler(
    val viewModel: UserInfoViewModel
) : (ResultDataBase<Any>) -> Unit {
    override fun invoke(it: ResultDataBase<Any>) {
        if (it.success) {
            UserInfoViewModel.uiStateOf(viewModel).dismissTips("密码设置成功")
            // getLoginUser may return null, and in that case both setting the flag and saving are
            // skipped.
            val user = ARouter.getInstance().navigation(IUserService::class.java).getLoginUser()
            // Mark the cached login as having a password and store it again
            user?.setPassword = 1
            user?.let { viewModel.repository.saveLoginUser(it) }
        } else {
            UserInfoViewModel.uiStateOf(viewModel).dismissTips(it.message ?: "")
        }
    }
}
