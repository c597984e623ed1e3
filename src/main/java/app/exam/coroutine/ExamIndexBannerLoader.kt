/*
 * Reads the current profession subject from the user service, fetches banner data for that subject
 * and stores the result's data in the view model's banner holder.
 */
package app.exam.coroutine

import app.service.ServiceLocator
import com.zallerel.hdf.exam.viewmodel.ExamIndexViewModel
import com.zallerel.module_public.module_service.IUserService

internal class ExamIndexBannerLoader(private val viewModel: ExamIndexViewModel) : suspend () -> Unit {
    override suspend fun invoke() {
        val user = ServiceLocator
            .getInstance()
            .getService(IUserService::class.java)
            .getProfessionSubject()
        // With no subject selected, the request uses id 0L.
        val subjectId = user?.subjectId ?: 0L
        val result = viewModel.analysisDataApi.fetchBannerData(subjectId)
        // Null result data leaves the banner holder set to null.
        viewModel.getBannerData().value = result.data
    }
}
