/*
 * Handles a classes detail result. On success it publishes the entity to the detail holder and
 * clears tips. Otherwise it shows the failure under code -1.
 */
package app.movable.callback

import com.zallerel.hdf.movable.entity.ClassesDetailEntity
import com.zallerel.hdf.movable.viewmodel.ClassesDetailViewModel
import com.zallerel.module_public.entity.ResultDataBase

internal class ClassesDetailResultHandler(val viewModel: ClassesDetailViewModel) : Function1<ResultDataBase<ClassesDetailEntity>, Unit> {
   override fun invoke(it: ResultDataBase<ClassesDetailEntity>) {
      if (it.success) {
         // The entity is published even when it is null, because only the success flag decides
         // this branch.
         viewModel.detail.setValue(it.entity)
         viewModel.resource.dismissTips()
         // Returning here keeps a successful result from also reaching the error display below.
         return
      }
      // Failures carry no code of their own here, so -1 is used, and a null message becomes an
      // empty string.
      viewModel.resource.showError("-1", it.message ?: "")
   }
}
