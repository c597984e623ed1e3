/*
 * A CountDownTimer that re-renders a live row on every tick and at finish by calling
 * GrabLiveHolder.handleState on the same holder and entity.
 */
package movable.grab.callback

import android.os.CountDownTimer

import app.grab.holder.GrabLiveHolder

import com.chad.library.adapter.base.BaseViewHolder
import com.zallerel.hdf.movable.entity.GrabEntity

class GrabLiveCountdown(
    private val holder: BaseViewHolder,
    private val entity: GrabEntity,
    private val startMillis: Long,
    finishMillis: Long,
    countDownInterval: Long
) : CountDownTimer(finishMillis, countDownInterval) {

    override fun onFinish() {
        GrabLiveHolder(holder).handleState(entity)
    }

    override fun onTick(millisUntilFinished: Long) {
        GrabLiveHolder(holder).handleState(entity)
    }
}
