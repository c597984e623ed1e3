/*
 * Error callback that forwards both the code and the message unchanged to the classes detail view
 * model's resource error display.
 */
package app.movable.callback

import com.zallerel.hdf.movable.viewmodel.ClassesDetailViewModel

internal class ClassesDetailErrorAction(val viewModel: ClassesDetailViewModel) : Function2<String, String, Unit> {
   override fun invoke(code: String, message: String) {
      viewModel.resource.showError(code, message)
   }
}
