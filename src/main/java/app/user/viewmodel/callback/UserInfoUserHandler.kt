/*
 * Publishes each received User to the UserInfo view model's resultUser unchanged.
 */
package app.user.viewmodel.callback

import com.zallerel.hdf.user.viewmodel.UserInfoViewModel
import com.zallerel.module_public.entity.User

class UserInfoUserHandler(
    val viewModel: UserInfoViewModel
) : (User) -> Unit {
    override fun invoke(it: User) {
        viewModel.resultUser.value = it
    }
}
