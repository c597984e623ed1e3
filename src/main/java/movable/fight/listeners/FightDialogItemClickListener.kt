/*
 * Handles a tap on a whole fight row like the child-view handler: the row's entity goes to the
 * fragment's listener and the dialog closes.
 */
package movable.fight.listeners

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zallerel.hdf.movable.entity.MovableFightEntity
import com.zallerel.hdf.movable.ui.dialog.FightDialogFrag

class FightDialogItemClickListener(private val fragment: FightDialogFrag) : BaseQuickAdapter.OnItemClickListener {
    override fun onItemClick(
        adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View, position: Int
    ) {
        val entity = adapter.getItem(position) as MovableFightEntity
        // A null listener skips the callback, but the dialog still closes.
        fragment.listener?.invoke(entity)
        fragment.dismiss()
    }
}
