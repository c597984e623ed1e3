/*
 * Creates a new appraisal repository and returns whatever the view model's setRepository gives
 * back for it. Because it is a no-argument function, it can serve as a lazy initializer.
 */
package app.appraise.callbacks

import app.appraise.data.AppraiseRepository
import com.zallerel.hdf.appraise.viewmodel.AppraiseViewModel

class AppraiseRepositoryProvider(private val viewModel: AppraiseViewModel) :
    () -> AppraiseRepository {

    override fun invoke(): AppraiseRepository {
        return viewModel.setRepository(AppraiseRepository())
    }
}
