/*
 * Ignores both string arguments, sets the exam home banner failure flag to true, and logs a fixed
 * message.
 */
package app.exam.coroutine

import android.util.Log
import com.zallerel.hdf.exam.viewmodel.ExamHomeViewModel

class BannerLoadErrorHandler(private val viewModel: ExamHomeViewModel) :
    (String, String) -> Unit {
    override fun invoke(p1: String, p2: String) {
        viewModel.bannerLoadFailed.value = true
        Log.d("jdoe", "exam banner load error ")
    }
}
