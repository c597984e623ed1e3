/*
 * Creates a new ExamPaperRepository, registers it through the paper view model's setRepository,
 * and returns that call's result.
 */
package app.exam.coroutine

import app.exam.repository.ExamPaperRepository
import com.zallerel.hdf.exam.viewmodel.ExamPaperViewModel

class ExamPaperRepositoryProvider(private val viewModel: ExamPaperViewModel):()-> ExamPaperRepository  {
    override fun invoke(): ExamPaperRepository {
        return viewModel.setRepository(ExamPaperRepository()) //设置仓库
    }
}
