/*
 * Resets answers on confirm. It dismisses the dialog and drops clicks within 2 s of the last one.
 * It then reloads data and moves to the last online answer page if the adapter has that page, and
 * otherwise to page 0.
 */
package exam.answer

import androidx.viewpager.widget.ViewPager
import cn.torlaro.SweetAlertDialog.SweetAlertDialog
import com.zallerel.hdf.exam.R
import com.zallerel.hdf.exam.ui.answer.AnswerAct

/**
 * 确认弹窗-重置（带 2s 防抖）
 */
class DebouncedResetListener(private val activity: AnswerAct) :
    SweetAlertDialog.OnSweetClickListener {

    override fun onClick(p0: SweetAlertDialog) {
        p0.dismiss()
        val current = System.currentTimeMillis()
        // dialogConfirmTime is shared with the submit listener, so either action blocks the other
        // for 2000 ms.
        if (current - activity.dialogConfirmTime < 2000) {
            return
        }
        activity.dialogConfirmTime = current
        activity.setNewData()
        if (activity.adapter != null && activity.adapter!!.count > activity.onlineLastAnswer) {
            activity.findViewById<ViewPager>(R.id.viewPagerQuestionContent).setCurrentItem(activity.onlineLastAnswer, true)
        } else {
            activity.findViewById<ViewPager>(R.id.viewPagerQuestionContent).setCurrentItem(0)
        }
    }

}
