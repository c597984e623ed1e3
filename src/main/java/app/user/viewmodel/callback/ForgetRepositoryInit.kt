/*
 * Builds a new UserRepository on each call, hands it to the Forget view model's setRepository and
 * returns that call's result.
 */
package app.user.viewmodel.callback

import app.user.data.UserRepository
import com.zallerel.hdf.user.viewmodel.ForgetViewModel

class ForgetRepositoryInit(
    val viewModel: ForgetViewModel
) : () -> UserRepository {
    override fun invoke(): UserRepository = viewModel.setRepository(UserRepository())
}
