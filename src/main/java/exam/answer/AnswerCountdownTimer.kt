/*
 * Counts down the exam time. Each tick it stores the elapsed time on the activity and shows the
 * remaining time. When it finishes, it asks the activity to show commit tips.
 */
package exam.answer

import android.os.CountDownTimer
import android.widget.TextView
import com.zallerel.hdf.exam.R
import com.zallerel.hdf.exam.ui.answer.AnswerAct

/**
 * @Des 倒计时
 */
class AnswerCountdownTimer(
    private val activity: AnswerAct,
    private val totalMillis: Long,
    millisInFuture: Long,
    countDownInterval: Long
) :
    CountDownTimer(millisInFuture, countDownInterval) {

    override fun onFinish() {
        activity.showCommitTips(true)
    }

    override fun onTick(millisUntilFinished: Long) {
        // Elapsed time is total minus remaining. For example, a total of 600000 with 420000 left
        // stores 180000.
        activity.currentTime = totalMillis - millisUntilFinished
        if (activity.standardAnswerTime > 0) {
            val tick = activity.getStringTime(millisUntilFinished)
            activity.findViewById<TextView>(R.id.viewTvComment).text = tick
        }
    }
}
