/*
 * Turns a paged spike list result into a LoadDataEvent on spikeList, or into a LoadErrorEvent on
 * resultError when the call failed. The refresh flag set at construction is copied into whichever
 * event is sent. The last-page flag comes from comparing the page numbers in the result.
 */
package app.movable.callback

import com.zallerel.hdf.movable.entity.SpikeResult
import com.zallerel.hdf.movable.viewmodel.SpikeListViewModel
import com.zallerel.module_public.entity.LoadDataEvent
import com.zallerel.module_public.entity.LoadErrorEvent
import com.zallerel.module_public.entity.ResultDataBase

internal class SpikeLoadHandler(val viewModel: SpikeListViewModel, val refresh: Boolean) : Function1<ResultDataBase<SpikeResult>, Unit> {
   override fun invoke(it: ResultDataBase<SpikeResult>) {
      if (it.success) {
         val data = viewModel.spikeList
         // Items come from teamProductList, falling back to an empty list.
         val list = it.entity?.teamProductList ?: emptyList()
         val spikeResult = it.entity!!
         // For example, currentPage 3 with totalPageSize 3 gives last true, while 2 of 3 gives
         // false.
         val last = spikeResult.page.currentPage >= spikeResult.page.totalPageSize
         data.setValue(LoadDataEvent(list, refresh, last))
         // Returning here keeps the error path below from running after a success.
         return
      }
      viewModel.resultError.setValue(LoadErrorEvent(refresh, "-1", it.message ?: ""))
   }
}
