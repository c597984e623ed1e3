/*
 * Runs the answer page's countdown clock. Each tick stores the elapsed time on the activity and
 * shows the remaining time in viewTvTime. Reaching zero asks the activity for a forced-commit
 * prompt.
 */
package answer.callbacks

import android.os.CountDownTimer
import android.widget.TextView
import com.zallerel.hdf.exam.R
import com.zallerel.hdf.exam.ui_new.answer.AnswerAct

/**
 * Desc: 计时器
 */
class AnswerCountDownTimer constructor(
    private val activity: AnswerAct,
    private val totalMillis: Long,
    millisInFuture: Long,
    countDownInterval: Long
) : CountDownTimer(millisInFuture, countDownInterval) {

    override fun onFinish() {
        activity.showCommitTips(isForceCommit = true)
    }

    override fun onTick(millisUntilFinished: Long) {
        // Elapsed time is totalMillis minus the time left. For example, with 3,600,000 total and
        // 600,000 left, currentTime becomes 3,000,000.
        activity.currentTime = totalMillis - millisUntilFinished
        activity.getStringTime(millisUntilFinished).apply {
            activity.findViewById<TextView>(R.id.viewTvTime).text = this
        }
    }
}
