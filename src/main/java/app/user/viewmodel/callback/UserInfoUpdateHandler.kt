/*
 * Handles the reply to a user update and holds the User that was sent, so that this user can be
 * published and saved once the reply reports success.
 */
package app.user.viewmodel.callback

import com.zallerel.hdf.user.viewmodel.UserInfoViewModel
import com.zallerel.module_public.entity.ResultDataBase
import com.zallerel.module_public.entity.User

class UserInfoUpdateHandler(
    val viewModel: UserInfoViewModel,
    val user: User
) : (ResultDataBase<Any>) -> Unit {
    override fun invoke(it: ResultDataBase<Any>) {
        if (it.success) {
            UserInfoViewModel.uiStateOf(viewModel).showSuccess("更新成功")
            // resultUser receives the locally held user rather than anything from the reply, and
            // the repository then saves that same object.
            viewModel.resultUser.value = user
            viewModel.repository.saveUser(user)
        } else {
            // On failure nothing is published or saved, and the message is shown under code "-1".
            UserInfoViewModel.uiStateOf(viewModel).showError("-1", it.message ?: "")
        }
    }
}
