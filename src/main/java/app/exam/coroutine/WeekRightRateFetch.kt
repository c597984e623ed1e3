/*
 * Loads seven-day correct-rate analysis for the current subject and user between the given dates
 * and posts it to the result view model.
 */
package app.exam.coroutine

import com.alibaba.android.arouter.launcher.ARouter
import com.zallerel.hdf.exam.viewmodel.ExamResultViewModelV2
import com.zallerel.module_public.module_service.IUserService

suspend fun fetchWeekRightRate(
    viewModel: ExamResultViewModelV2,
    startDate: Long,
    endDate: Long
) {
    val course = ARouter.getInstance().navigation(IUserService::class.java)
        .getCurrentSubject()
    val user = ARouter.getInstance().navigation(IUserService::class.java).getUserInfo()
    // Without a current subject or user, no request is made and an error message is posted.
    if (course == null || user == null) {
        ExamResultViewModelV2.errorMessageOf(viewModel).postValue("没有七日正确率数据")
        return
    }

    //七天正确率
    val result = ExamResultViewModelV2.repositoryOf(viewModel).fetchAnalysis(
        course.subjectId, user.id
        , startDate, endDate
    )
    // result.data is posted even when null.
    ExamResultViewModelV2.weekRightRateOf(viewModel).postValue(result.data)
}
