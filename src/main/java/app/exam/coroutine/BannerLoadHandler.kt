/*
 * Routes a banner result into the exam home view model: success publishes the entity list, which
 * may be null, and failure sets the failure flag and logs the result's message.
 */
package app.exam.coroutine

import android.util.Log
import com.zallerel.hdf.exam.viewmodel.ExamHomeViewModel
import com.zallerel.module_public.entity.BannerEntity
import com.zallerel.module_public.entity.ResultDataBase

class BannerLoadHandler(private val viewModel: ExamHomeViewModel) :
    (ResultDataBase<List<BannerEntity>?>) -> Unit {
    override fun invoke(it: ResultDataBase<List<BannerEntity>?>) {
        if (it.success) {
            viewModel.bannerList.value =
                it.entity
        } else {
            viewModel.bannerLoadFailed.value = true
            Log.d("jdoe", "exam banner load error message = ${it.message} ")
        }
    }
}
