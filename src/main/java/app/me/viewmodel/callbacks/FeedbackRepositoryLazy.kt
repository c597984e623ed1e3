/*
 * Supplies the feedback view model's repository by creating a new MeRepository on each invoke and
 * returning setRepository's result.
 */
package app.me.viewmodel.callbacks

import app.me.data.MeRepository
import com.zallerel.hdf.me.viewmodel.FeedbackViewModel

/**
 * 反馈-数据仓库
 */
class FeedbackRepositoryLazy(private val viewModel: FeedbackViewModel) : () -> MeRepository {
    override fun invoke(): MeRepository {
        return viewModel.setRepository(MeRepository())
    }
}
