/*
 * Records the clicked row as the order dialog's selected position and redraws the list.
 */
package app.exam.listeners

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zallerel.hdf.exam.view.ExamMenuOrderFragmentDialog

class ExamMenuOrderItemClickListener(
        private val dialog: ExamMenuOrderFragmentDialog,
        private val adapter: RecyclerView.Adapter<*>
) : BaseQuickAdapter.OnItemClickListener {
    override fun onItemClick(
            quickAdapter: BaseQuickAdapter<Any, BaseViewHolder>,
            view: View?,
            position: Int
    ) {
        dialog.selectPosition = position
        // Redraws through the constructor's adapter rather than quickAdapter, so the caller
        // decides which list refreshes.
        adapter.notifyDataSetChanged()
    }
}
