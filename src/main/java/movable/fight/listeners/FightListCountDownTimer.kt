/*
 * Keeps the fight list's clocks moving: each tick bumps every entry's currentTime, which the row
 * timers read. When the countdown ends, the fragment reloads its data.
 */
package movable.fight.listeners

import android.os.CountDownTimer
import com.zallerel.hdf.movable.entity.MovableFightEntity
import com.zallerel.hdf.movable.ui.dialog.FightFragment

class FightListCountDownTimer(private val fragment: FightFragment, millisInFuture: Long, countDownInterval: Long) : CountDownTimer(millisInFuture, countDownInterval) {
    override fun onFinish() {
        fragment.reloadData()
    }

    override fun onTick(millisUntilFinished: Long) {
        // advance each entry's local clock by one second
        fragment.fightList.forEach {
            it.currentTime+=1000L
        }
    }
}
