/*
 * Each call builds a new ExamSyncRepository and returns what the paper detail view model's
 * setRepository gives back for it.
 */
package app.exam.coroutine

import app.exam.repository.ExamSyncRepository
import com.zallerel.hdf.exam.viewmodel.ExamPaperDetailViewModel

class PaperDetailRepositoryFactory(private val model: ExamPaperDetailViewModel) :
    () -> ExamSyncRepository {
    override fun invoke(): ExamSyncRepository {
        return model.setRepository(ExamSyncRepository())
    }
}
