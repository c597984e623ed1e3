/*
 * Error callback that forwards the code and message unchanged to the grab list view model's
 * resource error display.
 */
package app.movable.callback

import com.zallerel.hdf.movable.viewmodel.GrabListViewModel

internal class GrabListErrorHandler(val viewModel: GrabListViewModel) : Function2<String, String, Unit> {
   override fun invoke(code: String, message: String) {
      viewModel.resource.showError(code, message)
   }
}
