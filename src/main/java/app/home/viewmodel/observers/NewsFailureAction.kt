/*
 * Failure handler for article loading that sets the article load state to false and discards the
 * error code and message.
 */
package app.home.viewmodel.observers

import com.zallerel.hdf.home.viewmodel.NewsViewModel

class NewsFailureAction(val viewModel: NewsViewModel) : (String, String) -> Unit {

    //获取文章数据失败
    override fun invoke(code: String, message: String) {
        //设置刷新状态为失败
        viewModel.articleLoadState.value = false
    }
}
