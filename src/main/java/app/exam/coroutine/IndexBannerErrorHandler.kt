/*
 * Error callback that ignores the code and message and clears the banner holder by setting it to
 * null.
 */
package app.exam.coroutine

import com.zallerel.hdf.exam.viewmodel.ExamIndexViewModel

internal class IndexBannerErrorHandler(private val viewModel: ExamIndexViewModel) : suspend (String, String) -> Unit {
    override suspend fun invoke(code: String, message: String) {
        viewModel.getBannerData().value = null
    }
}
