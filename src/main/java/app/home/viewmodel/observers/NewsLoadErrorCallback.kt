/*
 * Turns an article request error into a load error event that carries the refresh flag given at
 * construction, plus the code and message.
 */
package app.home.viewmodel.observers

import com.zallerel.hdf.home.viewmodel.NewsViewModel
import com.zallerel.module_public.entity.LoadErrorEvent

class NewsLoadErrorCallback(val viewModel: NewsViewModel,
                            val refresh: Boolean) : (String, String) -> Unit {

    //获取文章数据失败
    override fun invoke(code: String, message: String) {
        viewModel.loadErrorEvent.value = LoadErrorEvent(refresh, code, message)
    }
}
