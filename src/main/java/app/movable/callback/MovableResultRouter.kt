/*
 * Sends a generic activity result to the classes detail view model's grab or spike holder,
 * depending on the entity's type. Only a successful result with a non-null entity is routed;
 * failures and empty successes are ignored without any error report. Each branch wraps the
 * MovableEntity in a new GrabEntity or SpikeEntity.
 */
package app.movable.callback

import com.zallerel.hdf.movable.entity.GrabEntity
import com.zallerel.hdf.movable.entity.MovableEntity
import com.zallerel.hdf.movable.entity.SpikeEntity
import com.zallerel.hdf.movable.viewmodel.ClassesDetailViewModel
import com.zallerel.module_public.entity.ResultDataBase

internal class MovableResultRouter(val viewModel: ClassesDetailViewModel) : Function1<ResultDataBase<MovableEntity>, Unit> {
   override fun invoke(it: ResultDataBase<MovableEntity>) {
      val entity = it.entity
      if (it.success && entity != null) {
         // PATCHWORK activities are published as grab data, all others as spike data
         if (entity.type == "PATCHWORK") {
            viewModel.grab.setValue(GrabEntity(entity))
         } else {
            // Any type other than exactly PATCHWORK, including the same word in a different letter
            // case, ends up here.
            viewModel.spike.setValue(SpikeEntity(entity))
         }
      }
   }
}
