/*
 * Error callback that passes only the message string to the fight detail view model's resultError
 * holder; the code is dropped.
 */
package app.movable.callback

import com.zallerel.hdf.movable.viewmodel.FightDetailViewModel

internal class FightDetailErrorHandler(val viewModel: FightDetailViewModel) : Function2<String, String, Unit> {
   override fun invoke(code: String, message: String) {
      viewModel.resultError.setValue(message)
   }
}
