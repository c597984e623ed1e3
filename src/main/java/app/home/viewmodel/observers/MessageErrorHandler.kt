/*
 * Turns a message request error into a LoadErrorEvent carrying the code, the message and the
 * loadMore flag fixed at construction, so observers can tell refresh failures from load-more
 * failures.
 */
package app.home.viewmodel.observers

import com.zallerel.hdf.home.viewmodel.MessageViewModel
import com.zallerel.module_public.entity.LoadErrorEvent

class MessageErrorHandler(private val viewModel: MessageViewModel, private val loadMore: Boolean) : Function2<String, String, Unit> {
    override fun invoke(code: String, message: String) {
        viewModel.loadErrorData.value = LoadErrorEvent(loadMore, code, message)
    }
}
