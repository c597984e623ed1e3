/*
 * Handles a tap on a child view in a fight row: it reads that row's entity, hands it to the
 * fragment's listener, then closes the dialog.
 */
package movable.fight.listeners

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zallerel.hdf.movable.entity.MovableFightEntity
import com.zallerel.hdf.movable.ui.dialog.FightDialogFrag

class FightDialogItemChildClickListener(private val fragment: FightDialogFrag) : BaseQuickAdapter.OnItemChildClickListener {
    override fun onItemChildClick(
        adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View, position: Int
    ) {
        // The cast assumes every item in this adapter is a MovableFightEntity.
        val entity = adapter.getItem(position) as MovableFightEntity
        fragment.listener?.invoke(entity)
        fragment.dismiss()
    }
}
