/*
 * Fetches the banner list for the user service's current profession subject and stores the
 * result's data in resultBanner, whether or not the request succeeded.
 */
package app.exam.coroutine

import com.zallerel.hdf.exam.viewmodel.ExamPaperViewModel
import com.zallerel.module_public.module_service.IUserService
import com.alibaba.android.arouter.launcher.ARouter

suspend fun bannerLoader(viewModel: ExamPaperViewModel) {
    val entity = ARouter.getInstance().navigation(IUserService::class.java).getProfessionSubject()
    // Without a profession subject, banners are requested for subject id 0.
    val subjectId = entity?.subjectId ?: 0L
    val result = viewModel.repository.getBannerList(subjectId)
    viewModel.resultBanner.value = result.getData()
}
