/*
 * On success it publishes the integer given at construction to grabList and clears tips; the
 * response entity itself is never read.
 */
package app.movable.callback

import com.zallerel.hdf.movable.viewmodel.GrabListViewModel
import com.zallerel.module_public.entity.ResultDataBase

/**
 * The result value is fixed when the handler is built, so reporting a different value needs a
 * separate handler instance.
 */
internal class GrabListLoadHandler(val viewModel: GrabListViewModel, val result: Int) : Function1<ResultDataBase<Any>, Unit> {
   override fun invoke(it: ResultDataBase<Any>) {
      if (it.success) {
         viewModel.grabList.setValue(result)
         viewModel.resource.dismissTips()
      } else {
         // Failures show code -1 with the message, or with an empty string if the message is null.
         viewModel.resource.showError("-1", it.message ?: "")
      }
   }
}
