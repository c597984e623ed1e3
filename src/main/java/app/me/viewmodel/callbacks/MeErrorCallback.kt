/*
 * User request error callback that clears the view model's user to null, ignoring code and
 * message.
 */
package app.me.viewmodel.callbacks

import com.zallerel.hdf.me.viewmodel.MeViewModel

/**
 * Me页面-错误回调
 */
class MeErrorCallback(private val viewModel: MeViewModel) : (String, String) -> Unit{
    override fun invoke(code: String, message: String) {
        viewModel.user.value = null
    }
}
