/*
 * Builds a new UserRepository on each call, hands it to the UserInfo view model's setRepository
 * and returns that call's result.
 */
package app.user.viewmodel.callback

import app.user.data.UserRepository
import com.zallerel.hdf.user.viewmodel.UserInfoViewModel

class UserInfoRepositoryInit(
    val viewModel: UserInfoViewModel
) : () -> UserRepository {
    override fun invoke(): UserRepository = viewModel.setRepository(UserRepository())
}
