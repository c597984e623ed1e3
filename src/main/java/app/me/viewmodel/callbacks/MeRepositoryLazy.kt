/*
 * Supplies the Me view model's repository by creating a new MeRepository on each invoke and
 * returning setRepository's result.
 */
package app.me.viewmodel.callbacks

import app.me.data.MeRepository
import com.zallerel.hdf.me.viewmodel.MeViewModel

/**
 * Me页面-获取仓库
 */
class MeRepositoryLazy(private val viewModel: MeViewModel) : () -> MeRepository{
    override fun invoke(): MeRepository {
        return viewModel.setRepository(MeRepository())
    }
}
