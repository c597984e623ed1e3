/*
 * Fetches exam-time data for the user service's current subject and writes the result's data,
 * which may be null, into the view model's exam-time holder; a missing subject is requested as id
 * 0L.
 */
package app.exam.coroutine

import app.service.ServiceLocator
import com.zallerel.hdf.exam.viewmodel.ExamIndexViewModel
import com.zallerel.module_public.module_service.IUserService

internal class ExaminationTimeLoader(private val viewModel: ExamIndexViewModel) : suspend () -> Unit {
    override suspend fun invoke() {
        val user = ServiceLocator
            .getInstance()
            .getService(IUserService::class.java)
            .getProfessionSubject()
        val result = viewModel.analysisDataApi.fetchExamTimeData(user?.subjectId ?: 0L)
        viewModel.getExamTime().value = result.data
    }
}
