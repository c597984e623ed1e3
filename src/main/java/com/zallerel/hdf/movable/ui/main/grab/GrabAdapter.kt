package com.zallerel.hdf.movable.ui.main.grab

import movable.grab.callback.GrabGoodsCountdown
import movable.grab.callback.GrabLiveCountdown
import movable.grab.callback.GrabTickerTimer
import android.os.CountDownTimer

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zallerel.hdf.movable.entity.GrabEntity

import app.grab.holder.GrabGoodsHolder
import app.grab.holder.GrabLiveHolder

import java.text.SimpleDateFormat
import java.util.Locale

class GrabAdapter : BaseMultiItemQuickAdapter<GrabEntity, BaseViewHolder>(mutableListOf()) {
    init {
        // item type 1 uses the live layout, every other type the goods layout
        addItemType(1, GrabLiveHolder.getLayoutId())
        addItemType(3, GrabGoodsHolder.getLayoutId())
        addItemType(5, GrabGoodsHolder.getLayoutId())
        addItemType(4, GrabGoodsHolder.getLayoutId())
        addItemType(2, GrabGoodsHolder.getLayoutId())
        startTimer()
    }

    override fun convert(helper: BaseViewHolder, item: GrabEntity) {
        when (helper.itemViewType) {
            1 -> {
                GrabLiveHolder(helper).handleView(item)
            }
            else -> {
                GrabGoodsHolder(helper).handleView(item)
            }
        }
        handleState(helper, item)
    }

    private var timer: CountDownTimer? = null
    private fun releaseTimer() {
        timer?.cancel()
    }

    private fun startTimer() {
        releaseTimer()
        // Long.MAX_VALUE makes this ticker effectively never finish; it fires every second until
        // cancelled.
        timer = GrabTickerTimer(this, Long.MAX_VALUE, 1000).start()
    }


    private fun handleState(holder: BaseViewHolder, item: GrabEntity) {
        // Parsing uses the pattern "yyyy-MM-dd HH:mm:ss"; a time string in any other shape makes
        // parse fail here.
        val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA)
        val endTime = dateFormat.parse(item.endTime).time
        val beginTime = dateFormat.parse(item.beginTime).time
        // Positive while the server-adjusted current time is still before endTime.
        val lag = endTime - (item.lastMillis + item.serverDiffTime)
        // a countdown is only started while the item has begun and not yet ended
        when (holder.itemViewType) {
            1 -> {
                GrabLiveHolder(holder).handleView(item)
                // The live check and the goods check below both add serverDiffTime to lastMillis.
                if (lag > 0 && (item.lastMillis + item.serverDiffTime - beginTime) >= 0) {
                    GrabLiveCountdown(
                        holder,
                        item,
                        endTime,
                        endTime - (item.lastMillis + item.serverDiffTime) + 2000,
                        1000
                    ).start().apply {
                        // Keyed by item id, so a rebind cancels the item's earlier countdown
                        // instead of running two.
                        addToList(item.id, this)
                    }
                }
            }
            else -> {
                GrabGoodsHolder(holder).handleView(item)
                if (lag > 0 && (item.lastMillis + item.serverDiffTime - beginTime) >= 0) {
                    GrabGoodsCountdown(
                        holder,
                        item,
                        endTime,
                        endTime - (item.lastMillis + item.serverDiffTime) + 2000,
                        1000
                    ).start().apply {
                        addToList(item.id, this)
                    }
                }
            }
        }
    }

    override fun onViewAttachedToWindow(holder: BaseViewHolder) {
        super.onViewAttachedToWindow(holder)
        // The load-more footer has no item of its own.
        val item = getItem(holder.adapterPosition) ?: return
        handleState(holder, item)
    }

    fun onDestroy() {
        // Stops the shared ticker and every per-item countdown still held in timerList.
        releaseTimer()
        timerList.values.forEach { it.cancel() }
        timerList.clear()
    }

    private val timerList: MutableMap<Long, CountDownTimer> = mutableMapOf()

    private fun addToList(spikeId: Long, countDownTimer: CountDownTimer) {
        remove(spikeId)
        timerList[spikeId] = countDownTimer
    }

    private fun remove(spikeId: Long) {
        if (timerList.contains(spikeId)) {
            timerList[spikeId]?.cancel()
            timerList.remove(spikeId)
        }
    }

    override fun onViewDetachedFromWindow(holder: BaseViewHolder) {
        super.onViewDetachedFromWindow(holder)
        // The shifted position must fall between the first data row after headers and the last row
        // before footers; the load-more view there has no item.
        if (holder.adapterPosition >= 0 && holder.adapterPosition + 1 in (this.headerLayoutCount + 1)..(this.itemCount - this.footerLayoutCount)) {
            getItem(holder.adapterPosition)?.let { remove(it.id) }
        }
    }

}
