/*
 * Turns one article page result into either a load data event or a load error event on the view
 * model, each tagged with whether the request was a refresh.
 */
package app.home.viewmodel.observers

import com.zallerel.hdf.home.entity.HomeNewsEntity
import com.zallerel.hdf.home.viewmodel.NewsViewModel
import com.zallerel.module_public.entity.LoadDataEvent
import com.zallerel.module_public.entity.LoadErrorEvent
import com.zallerel.module_public.entity.ResultDataBase

class NewsPageCallback(
    val viewModel: NewsViewModel,
    val refresh: Boolean
) : (ResultDataBase<HomeNewsEntity>) -> Unit {

    override fun invoke(it: ResultDataBase<HomeNewsEntity>) {
        // A failed result becomes an error event with the fixed code "-1" and the result's
        // message.
        if (it.success) {
            // 没有分页信息时视为最后一页
            val page = it.entity?.page
            // For example, currentPage 3 with totalPageSize 3 gives true, and currentPage 2 of 3
            // gives false.
            val isLastPage = page == null || page.currentPage >= page.totalPageSize
            //发送加载数据事件
            viewModel.loadDataEvent.value = LoadDataEvent(it.entity?.articleList ?: listOf(), refresh, isLastPage)

        } else {
            //发送加载错误事件
            viewModel.loadErrorEvent.value = LoadErrorEvent(refresh, "-1", it.message)
        }
    }
}
