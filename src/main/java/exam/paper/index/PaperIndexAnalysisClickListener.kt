/*
 * Opens the paper analysis list screen when its entry on the home screen is tapped, with no extras
 * attached.
 */
package exam.paper.index

import android.content.Intent
import android.view.View
import com.zallerel.hdf.exam.ui_new.paper.PaperIndexAct
import com.zallerel.hdf.exam.ui_new.paper.analysis.PaperAnalysisAct

/**
 * 题库首页数据分析点击事件监听
 */
class PaperIndexAnalysisClickListener(private val activity: PaperIndexAct) : View.OnClickListener {

    override fun onClick(v: View?) {
        Intent(activity, PaperAnalysisAct::class.java).apply {
            activity.startActivity(this)
        }
    }
}
