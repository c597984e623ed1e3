/*
 * Builds a new HomeRepository on each call, registers it through setRepository and returns that
 * call's result.
 */
package app.home.viewmodel.observers

import app.home.data.HomeRepository
import com.zallerel.hdf.home.viewmodel.HomeViewModel

class HomeRepositoryLazy(private val viewModel: HomeViewModel) : Function0<HomeRepository> {
    override fun invoke(): HomeRepository {
        return viewModel.setRepository(HomeRepository())
    }
}
