/*
 * Rx consumer that ignores the emitted value and asks the activity to reload its movable data.
 */
package app.book.detail.handlers

import com.zallerel.hdf.book.ui.detail.BookDetailAct
import io.reactivex.functions.Consumer

class MovableReloadConsumer(private val activity: BookDetailAct) : Consumer<Long> {
    override fun accept(t: Long?) {
        activity.reloadMovableData()
    }
}
