/*
 * Hands a new UserRepository to the Register2 view model's setRepository and returns what that
 * call returns.
 */
package app.user.viewmodel.callback

import app.user.data.UserRepository
import com.zallerel.hdf.user.viewmodel.Register2ViewModel

internal class Register2RepositoryProvider(private val viewModel: Register2ViewModel):Function0<UserRepository>{
    override fun invoke(): UserRepository {
        return viewModel.setRepository(UserRepository())
    }
}
