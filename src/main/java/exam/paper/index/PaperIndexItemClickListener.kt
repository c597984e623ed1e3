/*
 * Opens the exam paper detail screen for a tapped row of the home list.
 */
package exam.paper.index

import android.content.Intent
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zallerel.hdf.exam.entity.ExamPaper
import com.zallerel.hdf.exam.ui_new.paper.PaperIndexAct
import com.zallerel.hdf.exam.ui_new.paper.detail.ExamPaperDetailAct

/**
 * 题库首页item事件处理
 */
class PaperIndexItemClickListener(private val activity: PaperIndexAct) : BaseQuickAdapter.OnItemClickListener {

    override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View, position: Int) {
        // Reads the row from the activity's adapter, not from the adapter argument. A missing row
        // fails on !!, and a row of another type fails on the cast.
        val item = activity.adapter.getItem(position)!! as ExamPaper
        (Intent(activity, ExamPaperDetailAct::class.java))
            .putExtra("paperId", item.id)
            .apply {
                activity.startActivity(this)
            }
    }
}
