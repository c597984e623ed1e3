/*
 * Shows a failure's code and message as an error through MidaRoViewModel's UI state.
 */
package app.midaro

import com.zallerel.hdf.shopping.viewmodel.MidaRoViewModel

class MidaRoErrorHandler(private val viewModel: MidaRoViewModel) : (String, String) -> Unit {
    override fun invoke(p1: String, p2: String) {
        viewModel.uiStateOf().showError(p1, p2)
    }
}
