/*
 * Error callback that ignores the code and shows a toast on MeViewModel's UI state with fixed text
 * followed by the message.
 */
package app.me.viewmodel.callbacks

import com.zallerel.hdf.me.viewmodel.MeViewModel

class UploadErrorCallback(
    private val viewModel: MeViewModel
    ) : (String, String) -> Unit {
    override fun invoke(p1: String, message: String) {
        viewModel.uiState().showToast("\u4e0a\u4f20\u5931\u8d25,message = $message")
    }
}
