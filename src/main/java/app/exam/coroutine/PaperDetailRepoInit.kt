/*
 * A factory that creates an ExamPaperRepository, registers it with the view model through
 * setRepository, and returns that call's result.
 */
package app.exam.coroutine

import app.exam.repository.ExamPaperRepository
import com.zallerel.hdf.exam.viewmodel.ExamPaperDetailViewModel

/**
 * 初始化试卷本repo
 */
class PaperDetailRepoInit (private val viewModel:ExamPaperDetailViewModel): Function0<ExamPaperRepository> {

    override fun invoke(): ExamPaperRepository {
        return viewModel.setRepository(ExamPaperRepository())
    }
}
