/*
 * Routes a fight detail result. Success publishes the entity list to fightDetail, and failure
 * publishes the message to resultError.
 */
package app.movable.callback

import com.zallerel.hdf.movable.entity.MovableFightEntity
import com.zallerel.hdf.movable.viewmodel.FightDetailViewModel
import com.zallerel.module_public.entity.ResultDataBase

internal class FightDetailLoadHandler(val viewModel: FightDetailViewModel) : Function1<ResultDataBase<List<MovableFightEntity>>, Unit> {
   override fun invoke(it: ResultDataBase<List<MovableFightEntity>>) {
      val entity = it.entity
      if (it.success) {
         // Only the success flag decides this branch, so a null entity list is published as it is.
         viewModel.fightDetail.setValue(entity)
      } else {
         // A null message is replaced by an empty string.
         viewModel.resultError.setValue(it.message ?: "")
      }
   }
}
