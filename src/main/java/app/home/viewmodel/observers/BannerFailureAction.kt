/*
 * Failure handler for banner loading that sets the banner load state to false and ignores the code
 * and message.
 */
package app.home.viewmodel.observers

import com.zallerel.hdf.home.viewmodel.NewsViewModel

class BannerFailureAction(val viewModel: NewsViewModel) : (String, String) -> Unit {

    //获取轮播图数据失败
    override fun invoke(code: String, message: String) {
        viewModel.bannerLoadState.value = false
    }
}
