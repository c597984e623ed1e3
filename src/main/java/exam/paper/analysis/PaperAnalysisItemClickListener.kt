/*
 * Opens the analysis detail screen for a tapped row of the analysis list.
 */
package exam.paper.analysis

import android.content.Intent
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zallerel.hdf.exam.entity.PaperAnalysisData
import com.zallerel.hdf.exam.ui_new.paper.analysis.PaperAnalysisAct
import com.zallerel.hdf.exam.ui_new.paper.analysis.PaperAnalysisDetailAct

/**
 * 数据分析item点击事件监听
 */
class PaperAnalysisItemClickListener(private val activity: PaperAnalysisAct) : BaseQuickAdapter.OnItemClickListener {

    override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View, position: Int) {
        // Reads the row from the activity's adapter, not from the adapter argument. A missing row
        // throws on !!, and a row of another type throws on the cast.
        var item = activity.adapter.getItem(position)!! as PaperAnalysisData
        (Intent(activity, PaperAnalysisDetailAct::class.java))
            .putExtra("paperId", item.boutiqueExamId)
            .apply {
                activity.startActivity(this)
            }

    }
}
