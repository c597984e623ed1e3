/*
 * Shows the recording countdown in the fragment's viewTime label, refreshing it on each tick and
 * setting 0:00 at the end. Updates are skipped once the fragment has no view.
 */
package app.exam.listeners

import android.os.CountDownTimer
import android.widget.TextView
import com.zallerel.hdf.exam.R
import com.zallerel.hdf.exam.view.AudioRecordFragment

class RecordCountdownTimer(
        private val fragment: AudioRecordFragment,
        millisInFuture: Long,
        countDownInterval: Long
) : CountDownTimer(millisInFuture, countDownInterval) {

    override fun onFinish() {
        fragment.view?.findViewById<TextView?>(R.id.viewTime)?.apply {
            text = "0:00"
        }
    }

    override fun onTick(millisUntilFinished: Long) {
        // Milliseconds are floored to whole seconds before formatting, so 59999 ms left is passed
        // as 59.
        val countDownTime = fragment.getStringTime((millisUntilFinished / 1000).toInt())
        fragment.view?.findViewById<TextView?>(R.id.viewTime)?.apply {
            text = countDownTime
        }
    }
}
