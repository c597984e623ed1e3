/*
 * Handles child-view clicks in the paper list: only a tap on the analysis button does anything,
 * and it opens the analysis detail screen with the item's boutiqueExamId as "paperId".
 */
package exam.paper.me.listeners

import android.content.Intent
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zallerel.hdf.exam.R
import com.zallerel.hdf.exam.ui_new.paper.analysis.PaperAnalysisDetailAct
import com.zallerel.hdf.exam.ui_new.paper.me.PaperMeAct

class PaperMeAnalysisClickListener(private val activity: PaperMeAct) : BaseQuickAdapter.OnItemChildClickListener {
    override fun onItemChildClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>?, view: View, p: Int) {
        when (view.id) {
            R.id.viewBtnAnalysis -> {
                // Reads the item from the activity's adapter rather than the callback's adapter; a
                // null item at position p throws NullPointerException.
                activity.adapter.getItem(p)!!.let {
                    val intent = Intent(activity, PaperAnalysisDetailAct::class.java)
                    intent.putExtra("paperId", it.boutiqueExamId)
                    activity.startActivity(intent)
                }
            }
        }
    }
}
