/*
 * Builds a new ExamSettingRepository2 on each call, stores it on the view model, and returns it.
 */
package app.exam.coroutine

import com.zallerel.hdf.exam.viewmodel.ExamSettingViewModel
import app.exam.repository.ExamSettingRepository2

class ExamSettingRepositoryProvider(private val viewModel: ExamSettingViewModel) :
    () -> ExamSettingRepository2 {
    override fun invoke(): ExamSettingRepository2 {
        return ExamSettingRepository2().also { viewModel.repository = it }
    }
}
