/*
 * Error callback for the fight list that publishes a LoadErrorEvent with refresh always false,
 * carrying the given code and message.
 */
package app.movable.callback

import com.zallerel.hdf.movable.viewmodel.FightViewModel
import com.zallerel.module_public.entity.LoadErrorEvent

internal class FightLoadErrorHandler(val viewModel: FightViewModel) : Function2<String, String, Unit> {
   override fun invoke(code: String, message: String) {
      viewModel.resultError.setValue(LoadErrorEvent(false, code, message))
   }
}
