/*
 * Turns an error callback's code and message into a LoadErrorEvent on the grab-list view model's
 * resultError, tagged with the loadMore flag fixed at construction.
 */
package app.movable.callback

import com.zallerel.hdf.movable.viewmodel.GrabListViewModel
import com.zallerel.module_public.entity.LoadErrorEvent

internal class GrabListErrorHandler2(private val viewModel: GrabListViewModel,private val loadMore:Boolean) : (String,String) -> Unit{
    override fun invoke(code: String, message: String) {
        viewModel.resultError.value = LoadErrorEvent(
            loadMore = loadMore,
            code = code, msg = message
        )
    }
}
