/*
 * Maps a grab-list response onto the view model. A successful response becomes a LoadDataEvent on
 * resultSuccess(). Any other response becomes a LoadErrorEvent on resultError. Both events carry
 * the loadMore flag given at construction.
 */
package app.movable.callback

import com.zallerel.hdf.movable.entity.GrabResult
import com.zallerel.hdf.movable.viewmodel.GrabListViewModel
import com.zallerel.module_public.entity.LoadDataEvent
import com.zallerel.module_public.entity.LoadErrorEvent
import com.zallerel.module_public.entity.ResultDataBase

/**
 *   @description:  成功
 */
internal class GrabListSuccessHandler(private val viewModel: GrabListViewModel,private val loadMore:Boolean) : (ResultDataBase<GrabResult>) ->Unit{
    override fun invoke(it: ResultDataBase<GrabResult>) {
        if (it.success) {
            // A null teamProductList falls back to an empty list, but the page fields dereference
            // entity with !!. latest is true once the current page reaches the total, e.g. page 3
            // of 3 gives true and page 2 of 3 gives false.
            viewModel.resultSuccess().value = LoadDataEvent(
                data = it.entity?.teamProductList ?: mutableListOf(),
                more = loadMore,
                latest = it.entity!!.page.currentPage >= it.entity!!.page.totalPageSize
            )
        } else {
            // The code is always "-1" here, and a null message becomes "".
            viewModel.resultError.value =
                LoadErrorEvent(loadMore = loadMore, "-1", it.message ?: "")
        }
    }
}
