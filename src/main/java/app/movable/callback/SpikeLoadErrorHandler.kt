/*
 * Spike list error callback that emits a LoadErrorEvent built from the refresh flag set at
 * construction plus the incoming code and message into resultError.
 */
package app.movable.callback

import com.zallerel.hdf.movable.viewmodel.SpikeListViewModel
import com.zallerel.module_public.entity.LoadErrorEvent

internal class SpikeLoadErrorHandler(val viewModel: SpikeListViewModel, val refresh: Boolean) : Function2<String, String, Unit> {
   override fun invoke(code: String, message: String) {
      viewModel.resultError.setValue(LoadErrorEvent(refresh, code, message))
   }
}
