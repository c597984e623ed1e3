/*
 * On every tick and once more at finish, re-applies LiveHolder's state binding for one entity,
 * each time through a new LiveHolder over the same view holder.
 */
package app.spike

import android.os.CountDownTimer
import app.spike.holder.LiveHolder
import com.chad.library.adapter.base.BaseViewHolder
import com.zallerel.hdf.movable.entity.SpikeEntity

/**
 * 倒计时中及结束时刷新条目状态
 */
class SpikeLiveCountdownTimer(val holder: BaseViewHolder,val entity:SpikeEntity,val startMillis:Long,millisInFuture: Long, countDownInterval: Long)
    : CountDownTimer(millisInFuture, countDownInterval) {

    override fun onTick(millisUntilFinished: Long) {
        LiveHolder(holder).handleState(entity)
    }

    override fun onFinish() {
        LiveHolder(holder).handleState(entity)
    }
}
