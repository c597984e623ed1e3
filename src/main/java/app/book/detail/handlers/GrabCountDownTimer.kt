/*
 * Countdown timer that drives the description fragment's time view. On every tick it refreshes the
 * view and moves the grab and spike lastMillis forward by one second. On finish it does the same
 * once more and then posts a MovableRefreshEntity on the default EventBus.
 */
package app.book.detail.handlers

import android.os.CountDownTimer
import com.zallerel.hdf.book.ui.detail.BookDescFrag
import com.zallerel.module_public.entity.MovableRefreshEntity
import org.greenrobot.eventbus.EventBus

//@formatter:off
class GrabCountDownTimer(
    private val fragment: BookDescFrag,
    private val grabMillis: Long,
    private val spikeMillis: Long,
    private val initialMillis: Long,
    millisInFuture: Long,
    countDownInterval: Long) : CountDownTimer(millisInFuture, countDownInterval) {

    override fun onFinish() {
        fragment.handleTimeView()
        fragment.grab?.let { it.lastMillis += 1000L }
        fragment.spike?.let { it.lastMillis += 1000L }
        EventBus.getDefault().post(MovableRefreshEntity())
    }

    override fun onTick(millisUntilFinished: Long) {
        fragment.handleTimeView()
        // The step is always 1000 ms, so lastMillis only keeps pace with real time when
        // countDownInterval is 1000.
        fragment.grab?.let { it.lastMillis += 1000L }
        fragment.spike?.let { it.lastMillis += 1000L }
    }
}
