/*
 * Forwards an error code and message to the view model's UI state.
 */
package app.exam.coroutine

import com.zallerel.hdf.exam.viewmodel.OnlineMockViewModel

suspend fun commitDrillErrorCoroutine(viewModel: OnlineMockViewModel,code: String,msg: String) {
    viewModel.getUiStateResource().showError(code, msg)
}
