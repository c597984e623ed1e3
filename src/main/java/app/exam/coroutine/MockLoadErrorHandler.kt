/*
 * A suspend callback that wraps an error code and message in a LoadErrorEvent on the mock view
 * model. The event carries the refresh flag fixed when the handler is built.
 */
package app.exam.coroutine

import com.zallerel.hdf.exam.viewmodel.ExamMockViewModel
import com.zallerel.module_public.entity.LoadErrorEvent

class MockLoadErrorHandler(
    private val viewModel: ExamMockViewModel,
    private val refresh: Boolean
) : suspend (String, String) -> Unit {

    override suspend fun invoke(code: String, message: String) {
        viewModel.loadErrorEvent.value = LoadErrorEvent(refresh, code, message)
    }
}
