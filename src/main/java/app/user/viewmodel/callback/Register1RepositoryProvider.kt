/*
 * Hands a new UserRepository to the Register1 view model's setRepository and returns what that
 * call returns.
 */
package app.user.viewmodel.callback

import app.user.data.UserRepository
import com.zallerel.hdf.user.viewmodel.Register1ViewModel

internal class Register1RepositoryProvider(private val viewModel: Register1ViewModel):Function0<UserRepository>{
    override fun invoke(): UserRepository {
        return viewModel.setRepository(UserRepository())
    }
}
