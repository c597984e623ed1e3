/*
 * Forwards each MovableFightEntity to the fragment's fightListener. Nothing happens while that
 * listener is null.
 */
package app.book.detail.handlers

import com.zallerel.hdf.book.ui.detail.BookDescFrag
import com.zallerel.hdf.movable.entity.MovableFightEntity

class DescFragFightCallback(private val fragment: BookDescFrag) :
    (MovableFightEntity) -> Unit {

    override fun invoke(data: MovableFightEntity) {
        fragment.fightListener?.invoke(data)
    }
}
