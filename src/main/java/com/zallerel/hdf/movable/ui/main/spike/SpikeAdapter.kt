/*
 * Renders seckill activities as live-course or goods rows and keeps a countdown for each activity
 * that is currently running. Each bind cancels the timer stored under the item's id and, if the
 * item lies between its begin and end time, starts a new one. setNewData and onDestroy cancel all
 * of them. The shared one-second timer starts when the adapter is built and runs until onDestroy.
 */
package com.zallerel.hdf.movable.ui.main.spike

import android.os.CountDownTimer
import app.spike.SpikeAdapterTimer
import app.spike.SpikeCountdownTimer
import app.spike.SpikeLiveCountdownTimer
import app.spike.holder.GoodsHolder
import app.spike.holder.LiveHolder
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zallerel.hdf.movable.entity.SpikeEntity
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * 秒杀列表：类型 1 为直播课行，其余为商品行；进行中的行每秒刷新倒计时，全部行的时钟由 SpikeAdapterTimer 每秒推进
 */
class SpikeAdapter : BaseMultiItemQuickAdapter<SpikeEntity, BaseViewHolder>(mutableListOf()) {

    /**
     * A total of Long.MAX_VALUE ms means it never finishes on its own, so onDestroy is the only
     * thing that stops it.
     */
    private val timer: CountDownTimer = SpikeAdapterTimer(this, Long.MAX_VALUE, 1000).start()
    /**
     * Keyed by activity id, so rebinding the same item replaces its countdown rather than adding a
     * second one.
     */
    private val timerList: MutableMap<Long, CountDownTimer> = mutableMapOf()
    private val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA)

    init {
        addItemType(1, LiveHolder.getLayoutId())
        for (type in 2..5) addItemType(type, GoodsHolder.getLayoutId())
    }

    override fun convert(helper: BaseViewHolder, item: SpikeEntity) {
        if (helper.itemViewType == 1) LiveHolder(helper).handleView(item) else GoodsHolder(helper).handleView(item)
        helper.addOnClickListener(if (helper.itemViewType == 1) com.zallerel.hdf.movable.R.id.viewTvLiveSpikeState else com.zallerel.hdf.movable.R.id.viewTvSpikeState)
        // Both times must match the yyyy-MM-dd HH:mm:ss pattern; parse throws otherwise.
        val endTime = dateFormat.parse(item.endTime)!!.time
        // Estimated server time: for example, lastMillis 1000 and serverDiffTime 500 give 1500.
        val now = item.lastMillis + item.serverDiffTime
        timerList.remove(item.id)?.cancel()
        if (endTime > now && dateFormat.parse(item.beginTime)!!.time <= now) {
            // The duration is the remaining time plus one second; for example, 10000 ms left gives
            // an 11000 ms timer that ticks every 1000 ms.
            val countdown = if (helper.itemViewType == 1) SpikeLiveCountdownTimer(helper, item, endTime, endTime - now + 1000, 1000)
            else SpikeCountdownTimer(helper, item, endTime, endTime - now + 1000, 1000)
            timerList[item.id] = countdown.start()
        }
    }

    // a replaced list's running timers would go on writing into the holders that now show other items
    override fun setNewData(data: List<SpikeEntity>?) {
        timerList.values.forEach { it.cancel() }
        timerList.clear()
        super.setNewData(data)
    }

    fun onDestroy() {
        timer.cancel()
        timerList.values.forEach { it.cancel() }
        timerList.clear()
    }
}
