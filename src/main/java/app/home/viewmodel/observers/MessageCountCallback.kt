/*
 * On success, writes the count given at construction to the view model's message count, not
 * anything from the response; a failure leaves the count unchanged.
 */
package app.home.viewmodel.observers

import com.zallerel.hdf.home.viewmodel.MessageViewModel
import com.zallerel.module_public.entity.ResultDataBase

class MessageCountCallback(val viewModel: MessageViewModel,
                           val count: Int): (ResultDataBase<Any>) -> Unit {

    override fun invoke(it: ResultDataBase<Any>) {
        if (it.success) {
            viewModel.messageCount.value = count
        }
    }
}
