/*
 * Advances every adapter item's lastMillis by a fixed 1000 ms on each tick and does nothing on
 * finish; it refreshes no view itself.
 */
package app.spike

import android.os.CountDownTimer
import com.zallerel.hdf.movable.entity.SpikeEntity
import com.zallerel.hdf.movable.ui.main.spike.SpikeAdapter

/**
 * 适配器统一每秒计时
 */
class SpikeAdapterTimer(val adapter:SpikeAdapter, millisInFuture: Long, countDownInterval: Long)
    : CountDownTimer(millisInFuture, countDownInterval) {

    override fun onTick(millisUntilFinished: Long) {
        adapter.data.forEach {
            it.lastMillis += 1000L
        }
    }

    override fun onFinish() {
    }
}
