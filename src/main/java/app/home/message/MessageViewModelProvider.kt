/*
 * Supplies the activity's MessageViewModel as a no-argument function, getting it through
 * setViewModel each time it is invoked.
 */
package app.home.message

import com.zallerel.hdf.home.ui.message.MessageAct
import com.zallerel.hdf.home.viewmodel.MessageViewModel

class MessageViewModelProvider(val activity: MessageAct) : ()->MessageViewModel {
    override fun invoke(): MessageViewModel {
        return activity.setViewModel(MessageViewModel::class.java)
    }

}
