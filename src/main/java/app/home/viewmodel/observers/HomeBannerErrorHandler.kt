/*
 * On a banner request error, clears the banner data to null; the error code and message are
 * ignored.
 */
package app.home.viewmodel.observers

import com.zallerel.hdf.home.viewmodel.HomeViewModel

class HomeBannerErrorHandler(private val viewModel: HomeViewModel) : Function2<String, String, Unit> {
    override fun invoke(code: String, message: String) {
        viewModel.bannerData.value = null
    }
}
