/*
 * Handles a tap on an answer-sheet grid item: it jumps the activity to that position, then
 * collapses the bottom sheet a moment later.
 */
package answer.callbacks

import android.os.Handler
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.zallerel.hdf.exam.ui_new.answer.AnswerAct

class AnswerItemClickListener(val answerAct: AnswerAct) : BaseQuickAdapter.OnItemClickListener {

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View?, position: Int) {
        answerAct.calculateNumAndJump(position, true)
        // The collapse runs 100 ms later. The runnable reaches the sheet through this listener's
        // answerAct.
        Handler().postDelayed(CollapseSheetRunnable(this), 100)
    }
}
