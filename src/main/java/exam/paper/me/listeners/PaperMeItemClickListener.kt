/*
 * Item click listener that opens the paper detail screen for the tapped paper.
 */
package exam.paper.me.listeners

import android.content.Intent
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zallerel.hdf.exam.ui_new.paper.detail.ExamPaperDetailAct
import com.zallerel.hdf.exam.ui_new.paper.me.PaperMeAct

class PaperMeItemClickListener(private val activity: PaperMeAct): BaseQuickAdapter.OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>?, view: View?, p: Int) {
        // The item comes from the activity's adapter at position p and is passed on by its
        // boutiqueExamId as "paperId"; a null item throws NullPointerException.
        activity.adapter.getItem(p)!!.let {
            val intent = Intent(activity, ExamPaperDetailAct::class.java)
            intent.putExtra("paperId", it.boutiqueExamId)
            activity.startActivity(intent)
        }
    }
}
