/*
 * Turns a paged appraisal list result into either a list event or a load error on the view model.
 * Each event carries the loadMore flag, so the page can tell a first load from a load-more
 * request.
 */
package app.appraise.callbacks

import com.zallerel.hdf.appraise.entity.AppraiseResult
import com.zallerel.hdf.appraise.viewmodel.AppraiseViewModel
import com.zallerel.module_public.entity.LoadDataEvent
import com.zallerel.module_public.entity.LoadErrorEvent
import com.zallerel.module_public.entity.ResultDataBase

class AppraiseListCallback(private val viewModel: AppraiseViewModel, private val loadMore: Boolean) :
    (ResultDataBase<AppraiseResult>) -> Unit {

    override fun invoke(dataBase: ResultDataBase<AppraiseResult>) {
        if (dataBase.success) {
            // The third argument becomes true once the current page reaches the total page count,
            // so page 3 of 3 gives true. A successful result must carry an entity, or the !!
            // throws.
            viewModel.listData.value = LoadDataEvent(
                dataBase.entity!!.assessList,
                loadMore,
                dataBase.entity!!.page.currentPage >= dataBase.entity!!.page.totalPageSize
            )
        } else {
            // A failure always uses the code "-1", and uses an empty message when none is given.
            viewModel.errorData.value = LoadErrorEvent(loadMore, "-1", dataBase.message ?: "")
        }
    }
}
