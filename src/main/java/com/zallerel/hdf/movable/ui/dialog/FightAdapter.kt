/*
 * Binds MovableFightEntity rows that show a name, avatar, missing headcount and a live countdown
 * to the entry's end time. convert and onViewAttachedToWindow both go through handleState.
 * handleState enables the state button and starts a one-second CountDownTimer while the
 * server-corrected time is before the end. Running timers live in timerList, keyed by spell order
 * number. Adding a timer cancels any earlier one under that key, and a timer is cancelled when its
 * data row detaches or when a tick finds its view off the window.
 */
package com.zallerel.hdf.movable.ui.dialog

import android.os.CountDownTimer
import android.view.View
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zallerel.hdf.movable.R
import com.zallerel.hdf.movable.entity.MovableFightEntity
import com.zallerel.hdf.movable.net.IMG_URL
import com.zallerel.module_public.utils.MTimeUtils
import kotlinx.android.synthetic.main.movable_item_fight.view.*
import java.text.SimpleDateFormat
import java.util.Locale

class FightAdapter :
    BaseQuickAdapter<MovableFightEntity, BaseViewHolder>(R.layout.movable_item_fight, mutableListOf()) {

    /**
     * Maps each spell order number to its running timer; addToList keeps at most one timer per
     * key.
     */
    val timerList by lazy {
        mutableMapOf<String, CountDownTimer>()
    }

    /**
     * Parses endTime strings in exactly this pattern; a string in any other form makes parse throw
     * ParseException.
     */
    private val simpleDataFormat by lazy { SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA) }

    override fun convert(helper: BaseViewHolder, item: MovableFightEntity) {
        helper.itemView.apply {
            viewTvName.text = item.userName
            Glide.with(context).applyDefaultRequestOptions(
                RequestOptions().placeholder(R.drawable.module_imgload_logo).error(
                    R.drawable.module_imgload_logo
                )
            ).asBitmap()
                .load("$IMG_URL${item.userAvatar ?: ""}")
                .into(viewImgAvatar)
            // handleState runs on every bind and again on attach, so a row can get a fresh timer
            // twice; addToList cancels the earlier one.
            handleState(helper, item)
            // Hides the divider only on the last data row, found by comparing the position against
            // data.size - 1.
            if (helper.adapterPosition == data.size - 1) {
                viewLine.visibility = View.GONE
            } else {
                viewLine.visibility = View.VISIBLE
            }
        }
    }

    override fun onViewAttachedToWindow(holder: BaseViewHolder) {
        super.onViewAttachedToWindow(holder)
        val item = data[holder.adapterPosition]
        handleState(holder, item)
    }

    private fun handleState(holder: BaseViewHolder, item: MovableFightEntity) {
        // endTime must be non-null and match the pattern above; a null value throws
        // NullPointerException here.
        val endTime = simpleDataFormat.parse(item.endTime!!).time
        holder.itemView.apply {
            // Server-corrected now is currentTime + serviceDiff. For example, currentTime 1000,
            // serviceDiff 500 and endTime 2000 give 1500 < 2000, so the button is enabled and the
            // timer below runs for 500 ms.
            viewTvState.isEnabled = item.currentTime + item.serviceDiff < endTime
            if (viewTvState.isEnabled) {
                // The state button's click reaches FightDialogFrag's item-child listener only when
                // registered here, that is, while the entry is still open.
                holder.addOnClickListener(R.id.viewTvState)
            }
            // Shows the remaining headcount: fightNum 5 with spellOrderNum 3 shows 还差2人.
            viewTvNum.text = "还差${item.fightNum - item.spellOrderNum}人"
            // The first label is the time left measured from currentTime alone, or the raw end
            // timestamp once that time has passed.
            if (endTime - item.currentTime > 0) {
                viewTvTime.text = MTimeUtils.formatTime(endTime - item.currentTime)
            } else {
                viewTvTime.text = "结束:${item.endTime}"
            }
            if (item.currentTime + item.serviceDiff < endTime) {
                //倒计时
                val playTimer = object : CountDownTimer(
                    endTime - (item.currentTime + item.serviceDiff),
                    1000
                ) {
                    override fun onTick(millisUntilFinished: Long) {
                        // A row whose view has left the window no longer needs its countdown.
                        if (!holder.itemView.isAttachedToWindow) {
                            cancel()
                            // Removes the entry by value because the key is not at hand here;
                            // cancelling alone would leave a stale entry in the map.
                            timerList.values.remove(this)
                            return
                        }
                        // The synthetic view lookup can yield null, so the label is written only
                        // after this guard.
                        if (viewTvTime != null) {
                            viewTvTime.text = MTimeUtils.formatTime(millisUntilFinished)
                        }
                    }

                    // On expiry the label switches to 结束 and the button is disabled.
                    override fun onFinish() {
                        if (viewTvTime != null) {
                            viewTvTime.text = "结束"
                            viewTvState.isEnabled = false
                        }
                    }
                }
                playTimer.start()
                // The timer is registered after it starts, so addToList cancels any other timer
                // already running for this order.
                addToList(item.spellOrderNumber, playTimer)
            }
        }
    }

    private fun addToList(spellOrderNumber: String?, countDownTimer: CountDownTimer) {
        // A null spellOrderNumber throws here.
        remove(spellOrderNumber!!)
        timerList[spellOrderNumber] = countDownTimer
    }

    private fun remove(spellOrderNumber: String) {
        if (timerList.containsKey(spellOrderNumber)) {
            timerList[spellOrderNumber]?.cancel()
            timerList.remove(spellOrderNumber)
        }
    }

    override fun onViewDetachedFromWindow(holder: BaseViewHolder) {
        super.onViewDetachedFromWindow(holder)
        // Returns for unbound holders (negative position), header rows and footer rows. For
        // example, with one header, position 0 gives 0 + 1 <= 1 and is skipped.
        if (holder.adapterPosition < 0 || holder.adapterPosition + 1 <= headerLayoutCount ||
            holder.adapterPosition + 1 > itemCount - footerLayoutCount
        )
            return
        remove(data[holder.adapterPosition].spellOrderNumber!!)
    }
}
