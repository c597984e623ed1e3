/*
 * Builds a new UserRepository on each call, hands it to the UpdatePassword view model's
 * setRepository and returns that call's result.
 */
package app.user.viewmodel.callback

import app.user.data.UserRepository
import com.zallerel.hdf.user.viewmodel.UpdatePasswordViewModel

class UpdatePasswordRepositoryInit(
    val viewModel: UpdatePasswordViewModel
) : () -> UserRepository {
    override fun invoke(): UserRepository = viewModel.setRepository(UserRepository())
}
