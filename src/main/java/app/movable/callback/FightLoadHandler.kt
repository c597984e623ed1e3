/*
 * Handles a fight list result by publishing the entity to fightList on success, or a
 * LoadErrorEvent on failure. Unlike the classes and spike handlers, it takes no refresh flag.
 */
package app.movable.callback

import com.zallerel.hdf.movable.entity.MovableFightEntity
import com.zallerel.hdf.movable.viewmodel.FightViewModel
import com.zallerel.module_public.entity.LoadErrorEvent
import com.zallerel.module_public.entity.ResultDataBase

internal class FightLoadHandler(val viewModel: FightViewModel) : Function1<ResultDataBase<List<MovableFightEntity>>, Unit> {
   override fun invoke(it: ResultDataBase<List<MovableFightEntity>>) {
      if (it.success) {
         viewModel.fightList.setValue(it.entity)
      } else {
         // Failures are reported with refresh false and code -1, matching the refresh value used
         // by the fight error callback.
         viewModel.resultError.setValue(LoadErrorEvent(false, "-1", it.message ?: ""))
      }
   }
}
