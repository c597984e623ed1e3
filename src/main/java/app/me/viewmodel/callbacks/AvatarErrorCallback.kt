/*
 * Takes a code and a message, ignores the code, and shows a toast on the MeViewModel UI state with
 * fixed text followed by ",message = " and the message.
 */
package app.me.viewmodel.callbacks

import com.zallerel.hdf.me.viewmodel.MeViewModel

class AvatarErrorCallback(
    private val viewModel: MeViewModel
    ): (String, String) -> Unit {
    override fun invoke(p1: String, message: String) {
        viewModel.uiState().showToast("\u5934\u50cf\u66f4\u65b0\u5931\u8d25,message = $message")
    }
}
