/*
 * Error callback that forwards the code and message as they are to the spike list view model's
 * resource error display.
 */
package app.movable.callback

import com.zallerel.hdf.movable.viewmodel.SpikeListViewModel

internal class SpikeShowErrorAction(val viewModel: SpikeListViewModel) : Function2<String, String, Unit> {
   override fun invoke(code: String, message: String) {
      viewModel.resource.showError(code, message)
   }
}
