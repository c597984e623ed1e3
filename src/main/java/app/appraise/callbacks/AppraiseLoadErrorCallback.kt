/*
 * Handles a failed list load in two steps. It first shows the message as a toast, then posts a
 * load error event that carries the loadMore flag and the original code.
 */
package app.appraise.callbacks

import com.zallerel.hdf.appraise.viewmodel.AppraiseViewModel
import com.zallerel.module_public.entity.LoadErrorEvent

class AppraiseLoadErrorCallback(
    private val viewModel: AppraiseViewModel,
    private val loadMore: Boolean
) : (String, String) -> Unit {

    override fun invoke(code: String, message: String) {
        viewModel.uiResource.showToast(message)
        viewModel.errorData.value = LoadErrorEvent(loadMore, code, message)
    }
}
