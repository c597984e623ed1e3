/*
 * Publishes a grab entity to the classes detail view model's grab holder only when the result
 * succeeded and carries a non-null entity; otherwise nothing happens.
 */
package app.movable.callback

import com.zallerel.hdf.movable.entity.GrabEntity
import com.zallerel.hdf.movable.viewmodel.ClassesDetailViewModel
import com.zallerel.module_public.entity.ResultDataBase

internal class GrabResultHandler(val viewModel: ClassesDetailViewModel) : Function1<ResultDataBase<GrabEntity>, Unit> {
   override fun invoke(it: ResultDataBase<GrabEntity>) {
      // Copying the entity into a local lets the null check smart-cast it for the setValue call.
      val entity = it.entity
      if (it.success && entity != null) {
         viewModel.grab.setValue(entity)
      }
   }
}
