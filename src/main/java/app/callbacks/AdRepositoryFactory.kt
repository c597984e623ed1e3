/*
 * Creates a new SplashAdRepository, hands it to the view model's setRepository and returns that
 * call's result.
 */
package app.callbacks

import app.repository.SplashAdRepository
import com.zallerel.hdf.viewmodel.AdViewModel

class AdRepositoryFactory(private val viewModel: AdViewModel) : Function0<SplashAdRepository> {
    override fun invoke(): SplashAdRepository {
        return viewModel.setRepository(SplashAdRepository())
    }
}
