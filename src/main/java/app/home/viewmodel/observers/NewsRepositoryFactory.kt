/*
 * Builds a new HomeRepository, passes it to the view model's setRepository and returns what that
 * call returns.
 */
package app.home.viewmodel.observers

import app.home.data.HomeRepository
import com.zallerel.hdf.home.viewmodel.NewsViewModel

class NewsRepositoryFactory(val viewModel: NewsViewModel) : () -> HomeRepository {

    //生成Repository对象
    override fun invoke(): HomeRepository {
        return viewModel.setRepository(HomeRepository())
    }
}
