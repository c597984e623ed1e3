/*
 * A CountDownTimer that re-renders a goods row on every tick and at finish by calling
 * GrabGoodsHolder.handleState. The shown countdown only moves as the entity's lastMillis is
 * advanced, e.g. by GrabTickerTimer.
 */
package movable.grab.callback

import android.os.CountDownTimer

import app.grab.holder.GrabGoodsHolder

import com.chad.library.adapter.base.BaseViewHolder
import com.zallerel.hdf.movable.entity.GrabEntity

class GrabGoodsCountdown(
    private val holder: BaseViewHolder,
    private val entity: GrabEntity,
    private val startMillis: Long,
    finishMillis: Long,
    countDownInterval: Long
) : CountDownTimer(finishMillis, countDownInterval) {

    /**
     * The final redraw lets the row switch state, e.g. from on sale to ended.
     */
    override fun onFinish() {
        GrabGoodsHolder(holder).handleState(entity)
    }

    override fun onTick(millisUntilFinished: Long) {
        GrabGoodsHolder(holder).handleState(entity)
    }
}
