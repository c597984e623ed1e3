/*
 * Error callback for the classes list that wraps the code and message, together with the refresh
 * flag fixed at construction, into a LoadErrorEvent on resultError.
 */
package app.movable.callback

import com.zallerel.hdf.movable.viewmodel.ClassesViewModel
import com.zallerel.module_public.entity.LoadErrorEvent

internal class ClassesLoadErrorHandler(val viewModel: ClassesViewModel, val refresh: Boolean) : Function2<String, String, Unit> {
   override fun invoke(code: String, message: String) {
      viewModel.resultError.setValue(LoadErrorEvent(refresh, code, message))
   }
}
