/*
 * Returns a lambda that, when invoked, creates an ExamOnlineMockRepository and passes it to
 * setRepository.
 */
package app.exam.coroutine

import app.exam.repository.ExamOnlineMockRepository
import com.zallerel.hdf.exam.viewmodel.OnlineMockViewModel

fun onlineMockRepositoryProvider(viewModel: OnlineMockViewModel): () -> ExamOnlineMockRepository = {

    viewModel.setRepository(ExamOnlineMockRepository())
}
