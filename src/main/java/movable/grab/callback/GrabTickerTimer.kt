/*
 * Moves every listed item's estimated clock forward one second per tick by raising lastMillis.
 * This keeps handleState's nowTime advancing between list loads.
 */
package movable.grab.callback

import com.zallerel.hdf.movable.ui.main.grab.GrabAdapter
import android.os.CountDownTimer

class GrabTickerTimer(
    private val adapter: GrabAdapter,
    millisInFuture: Long,
    countDownInterval: Long
) : CountDownTimer(millisInFuture, countDownInterval) {

    override fun onFinish() {
    }

    override fun onTick(millisUntilFinished: Long) {
        adapter.data.forEach {
            // Adds a fixed 1,000 ms, so item clocks stay in step only when countDownInterval is
            // 1,000 ms.
            it.lastMillis = it.lastMillis.plus(1 * 1000)
        }
    }
}
