/*
 * Opens the phone dialer with the service number prefilled when the view is tapped; no call is
 * placed directly.
 */
package app.exam.paperdetail.callbacks

import android.view.View

import com.zallerel.hdf.exam.ui_new.paper.detail.ExamPaperDetailAct

/**
 * 服务电话
 */
class ServiceCallClickListener(private val activity: ExamPaperDetailAct) : View.OnClickListener {

    override fun onClick(v: View?) {
        activity.startActivity(com.blankj.utilcode.util.IntentUtils.getDialIntent("010-00000000"))
    }

}
