/*
 * Redraws one fight row on each tick by comparing the entity's server-adjusted time, currentTime
 * plus serviceDiff, with endTimeMillis; that time moves only when FightListCountDownTimer advances
 * currentTime.
 */
package movable.fight.listeners

import android.os.CountDownTimer
import android.widget.TextView
import com.chad.library.adapter.base.BaseViewHolder
import com.zallerel.hdf.movable.R
import com.zallerel.hdf.movable.entity.MovableFightEntity
import com.zallerel.hdf.movable.ui.dialog.FightAdapter
import com.zallerel.module_public.utils.MTimeUtils

class FightItemCountDownTimer(
    private val adapter: FightAdapter, private val holder: BaseViewHolder,
    private val endTimeMillis: Long, private val entity: MovableFightEntity, millisInFuture: Long, countDownInterval: Long
) : CountDownTimer(millisInFuture, countDownInterval) {
    override fun onFinish() {
    }

    override fun onTick(millisUntilFinished: Long) {
        holder.itemView.findViewById<TextView>(R.id.viewTvState).isEnabled = entity.currentTime+entity.serviceDiff<endTimeMillis
        if (entity.currentTime+entity.serviceDiff<endTimeMillis) {
            // For example, currentTime 10000, serviceDiff 500 and endTimeMillis 70500 give 60000
            // ms to format as the time left.
            holder.itemView.findViewById<TextView>(R.id.viewTvTime).text = MTimeUtils.formatTime(endTimeMillis-entity.currentTime-entity.serviceDiff)
        } else {
            // Past the end, shows the end time and cancels the timer the adapter keeps under this
            // order's spellOrderNumber.
            holder.itemView.findViewById<TextView>(R.id.viewTvTime).text = "结束:${entity.endTime}"
            (adapter.timerList[entity.spellOrderNumber] as CountDownTimer?)?.cancel()
        }
    }

}
