/*
 * Publishes a spike entity to the classes detail view model's spike holder when the result
 * succeeded and has an entity; failed or empty results are silently ignored.
 */
package app.movable.callback

import com.zallerel.hdf.movable.entity.SpikeEntity
import com.zallerel.hdf.movable.viewmodel.ClassesDetailViewModel
import com.zallerel.module_public.entity.ResultDataBase

internal class SpikeEntityHandler(val viewModel: ClassesDetailViewModel) : Function1<ResultDataBase<SpikeEntity>, Unit> {
   override fun invoke(it: ResultDataBase<SpikeEntity>) {
      val spikeEntity = it.entity
      if (it.success && spikeEntity != null) {
         viewModel.spike.setValue(spikeEntity)
      }
   }
}
