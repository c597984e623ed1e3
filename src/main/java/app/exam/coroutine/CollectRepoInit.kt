/*
 * A factory that, when invoked, creates an ExamMenuRepository, hands it to the view model's
 * setRepository and returns that call's result.
 */
package app.exam.coroutine

import app.exam.repository.ExamMenuRepository
import com.zallerel.hdf.exam.viewmodel.ExamCollectViewModel

/**
 * 初始化收藏repo
 */
class CollectRepoInit (private val viewModel:ExamCollectViewModel): Function0<ExamMenuRepository> {
    override fun invoke(): ExamMenuRepository {
        return viewModel.setRepository(ExamMenuRepository())
    }
}
