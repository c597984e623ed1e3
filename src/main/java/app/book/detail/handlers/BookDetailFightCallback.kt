/*
 * Callback that hands each MovableFightEntity it receives straight to the detail activity's
 * handleFight.
 */
package app.book.detail.handlers

import com.zallerel.hdf.book.ui.detail.BookDetailAct
import com.zallerel.hdf.movable.entity.MovableFightEntity

class BookDetailFightCallback(private val activity: BookDetailAct) :
    (MovableFightEntity) -> Unit {

    override fun invoke(data: MovableFightEntity) {
        activity.handleFight(data)
    }
}
