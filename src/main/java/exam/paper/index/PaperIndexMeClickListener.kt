/*
 * Starts PaperMeAct on each tap with a bare intent that carries no extras.
 */
package exam.paper.index

import android.content.Intent
import android.view.View
import com.zallerel.hdf.exam.ui_new.paper.PaperIndexAct
import com.zallerel.hdf.exam.ui_new.paper.me.PaperMeAct

/**
 * 题库首页我的点击事件监听
 */
class PaperIndexMeClickListener(private val activity: PaperIndexAct) : View.OnClickListener {

    override fun onClick(v: View?) {
        (Intent(activity, PaperMeAct::class.java)).apply {
            activity.startActivity(this)
        }
    }
}
