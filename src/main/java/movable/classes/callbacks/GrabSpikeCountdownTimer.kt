/*
 * Countdown that updates the description fragment's time display on every tick and adds 1000 ms to
 * the lastMillis of its grab and spike offers, where they exist. When the countdown ends it does
 * the same once more, then posts a MovableRefreshEntity on the default EventBus.
 */
package movable.classes.callbacks

import android.os.CountDownTimer
import com.zallerel.hdf.movable.entity.GrabEntity
import com.zallerel.hdf.movable.entity.SpikeEntity
import com.zallerel.hdf.movable.ui.classes.ClassesDescFrag
import com.zallerel.module_public.entity.MovableRefreshEntity
import org.greenrobot.eventbus.EventBus

class GrabSpikeCountdownTimer(
    private val fragment: ClassesDescFrag,
    private val grabMillis: Long,
    private val spikeMillis: Long,
    private val intervalMillis: Long,
    millisInFuture: Long,
    countDownInterval: Long
) : CountDownTimer(millisInFuture, countDownInterval) {

    /**
     * The finish step repeats the tick work, so the last interval is counted as well.
     */
    override fun onFinish() {
        fragment.handleTimeView()
        fragment.grab?.let { it.lastMillis = it.lastMillis + 1000L }
        fragment.spike?.let { it.lastMillis = it.lastMillis + 1000L }

        // The event is posted only after both lastMillis values have advanced, so subscribers see
        // the final values.
        EventBus.getDefault().post(MovableRefreshEntity())
    }

    // Each tick advances the elapsed time of the grab and spike offers by one second
    override fun onTick(millisUntilFinished: Long) {
        fragment.handleTimeView()
        fragment.grab?.let { it.lastMillis = it.lastMillis + 1000L }
        fragment.spike?.let { it.lastMillis = it.lastMillis + 1000L }
    }

}
