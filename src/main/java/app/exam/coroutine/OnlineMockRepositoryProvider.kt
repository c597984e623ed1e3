package app.exam.coroutine

import app.exam.repository.OnlineMockRepository
import com.zallerel.hdf.exam.viewmodel.OnlineMockViewModel

/**
 * The returned function creates a new repository each time it is called.
 */
fun onlineMockRepositoryProvider(viewModel: OnlineMockViewModel): () -> OnlineMockRepository = {

    viewModel.setRepository(OnlineMockRepository())
}
