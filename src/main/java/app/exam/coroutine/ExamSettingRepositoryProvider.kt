package app.exam.coroutine

import com.zallerel.hdf.exam.viewmodel.ExamSettingViewModel
import app.exam.repository.ExamIndexRepository

class ExamSettingRepositoryProvider(private val viewModel: ExamSettingViewModel) :
    () -> ExamIndexRepository {
    override fun invoke(): ExamIndexRepository {
        // Every call builds a new repository and replaces the one on the view model.
        return ExamIndexRepository().also { viewModel.repository = it }
    }
}
