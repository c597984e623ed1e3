/*
 * Gives the paper view model its repository. Each invoke builds a new ExamPaperRepository and
 * returns setRepository's result.
 */
package app.exam.coroutine

import app.exam.repository.ExamPaperRepository
import com.zallerel.hdf.exam.viewmodel.PaperViewModel

class PaperRepositoryFactory(val viewModel: PaperViewModel) : () -> ExamPaperRepository {
    override fun invoke(): ExamPaperRepository {
        return viewModel.setRepository(ExamPaperRepository())
    }
}
