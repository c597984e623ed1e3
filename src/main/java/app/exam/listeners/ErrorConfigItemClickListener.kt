/*
 * Stores the clicked row as the dialog's selected position, then redraws the whole list through
 * the dialog's adapter, if one is set, so every row rebinds against the new position.
 */
package app.exam.listeners

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zallerel.hdf.exam.view.ErrorConfigDialog

class ErrorConfigItemClickListener(
        private val dialog: ErrorConfigDialog
) : BaseQuickAdapter.OnItemClickListener {
    override fun onItemClick(
            adapter: BaseQuickAdapter<Any, BaseViewHolder>,
            view: View,
            position: Int
    ) {
        dialog.selectPosition = position
        dialog.adapter?.notifyDataSetChanged()
    }
}
