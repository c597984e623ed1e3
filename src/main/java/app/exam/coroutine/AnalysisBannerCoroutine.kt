/*
 * Loads banners for the currently selected subject, using id 0 when no subject is selected, and
 * stores the data in resultBanner.
 */
package app.exam.coroutine

import com.alibaba.android.arouter.launcher.ARouter

import com.zallerel.hdf.exam.viewmodel.ExamAnalysisViewModel
import com.zallerel.module_public.module_service.IUserService

internal class AnalysisBannerCoroutine(private val viewModel: ExamAnalysisViewModel) :
    suspend () -> Unit {

    override suspend operator fun invoke() {

        val result = viewModel.repository.getHomeBanners(
            bannerId= ARouter.getInstance().navigation(IUserService::class.java).getCurrentSubject()?.subjectId ?: 0
        )

        // Set through value rather than postValue, so this must run on the main thread.
        viewModel.resultBanner.value = result.data
    }

}
