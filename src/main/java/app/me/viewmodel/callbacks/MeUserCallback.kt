/*
 * Success callback for the user request that publishes the loaded user to the view model's user
 * value.
 */
package app.me.viewmodel.callbacks

import com.zallerel.hdf.me.viewmodel.MeViewModel
import com.zallerel.module_public.entity.User

/**
 * Me页面-获取用户信息回调
 */
class MeUserCallback(private val viewModel: MeViewModel) : (User) -> Unit {
    override fun invoke(user: User) {
        onUserLoaded(user)
    }

    private fun onUserLoaded(user: User) {
        viewModel.user.value = user
    }
}
