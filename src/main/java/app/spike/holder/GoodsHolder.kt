/*
 * Fills one goods row of the spike list from a SpikeEntity through the wrapped BaseViewHolder.
 * handleView writes the title, price, image and a begin-relative time, then calls handleState.
 * handleState chooses the sale phase by comparing a server-adjusted clock with the parsed begin
 * and end instants, and it rewrites the time, state label, background and count line.
 */
package app.spike.holder

import android.widget.ImageView
import android.widget.TextView

import cn.torlaro.common_imgload.extend.loadAsImg

import com.chad.library.adapter.base.BaseViewHolder
import com.zallerel.hdf.movable.R
import com.zallerel.hdf.movable.entity.SpikeEntity
import com.zallerel.module_public.utils.MTimeUtils

import com.blankj.utilcode.util.TimeUtils

import java.math.BigDecimal
import java.math.RoundingMode
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class GoodsHolder(val holder: BaseViewHolder) {
    companion object{
        /**
         * Static, so the layout can be looked up without a holder instance.
         */
        fun getLayoutId():Int{return R.layout.movable_item_spike_goods}
    }

    fun handleState(item: SpikeEntity) {
        val beginTime = item.beginTime
        val endTime = item.endTime
        // The reference "now" is lastMillis plus serverDiffTime, and every phase check below uses
        // it rather than the device clock.
        val serverTime = item.lastMillis + item.serverDiffTime
        val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA)
        // Both strings must begin in the yyyy-MM-dd HH:mm:ss pattern, or parse throws
        // ParseException and binding stops.
        val endDate: Date = format.parse(endTime)
        val endLong = endDate.time
        val currentDate: Date = format.parse(beginTime)
        val currentLong = currentDate.time

        // Status 3 overrides any time window: the row shows sold out with the buyer count and
        // returns before the clock checks.
        if(item.status == 3){
            holder.itemView.findViewById<TextView>(R.id.viewTvSpikeTime).text = TimeUtils.getFriendlyTimeSpanByNow(item.endTime)
            holder.itemView.findViewById<TextView>(R.id.viewTvSpikeState).setBackgroundResource(R.drawable.movable_background_state_radius)
            holder.itemView.findViewById<TextView>(R.id.viewTvSpikeState).text = "已售空"
            holder.itemView.findViewById<TextView>(R.id.viewTvSpikeInventory).text = "${item.sellNum}人购买"
            return
        }

        // Exactly one branch runs: begin <= now < end is on sale, now < begin is upcoming, and
        // anything else is ended. Example: begin 10:00, end 11:00 and now 10:30 pass 1,800,000 ms
        // to formatTime.
        if(currentLong <= serverTime && endLong > serverTime){
            //去抢购
            holder.itemView.findViewById<TextView>(R.id.viewTvSpikeTime).text = MTimeUtils.formatTime(endLong-serverTime)
            holder.itemView.findViewById<TextView>(R.id.viewTvSpikeState).setBackgroundResource(R.drawable.movable_background_state_radius_red)
            holder.itemView.findViewById<TextView>(R.id.viewTvSpikeState).text = "去抢购"
            // Remaining stock is productNum minus sellNum, so 100 and 30 show 库存:70.
            holder.itemView.findViewById<TextView>(R.id.viewTvSpikeInventory).text = "库存:${item.productNum-item.sellNum}"
        }else if (serverTime < currentLong){
            //提醒我
            holder.itemView.findViewById<TextView>(R.id.viewTvSpikeTime).text = TimeUtils.getFriendlyTimeSpanByNow(item.beginTime)
            holder.itemView.findViewById<TextView>(R.id.viewTvSpikeState).setBackgroundResource(R.drawable.movable_background_state_radius_green)
            holder.itemView.findViewById<TextView>(R.id.viewTvSpikeState).text  = if(item.isRemind!=0) "已预约" else "提醒我"
            // Only the upcoming phase registers the state view with the adapter's child-click
            // callback.
            holder.addOnClickListener(R.id.viewTvSpikeState)
            holder.itemView.findViewById<TextView>(R.id.viewTvSpikeInventory).text  = "${item.destine}人预约"
        }else if (serverTime >= endLong){
            //结束了
            holder.itemView.findViewById<TextView>(R.id.viewTvSpikeTime).text = TimeUtils.getFriendlyTimeSpanByNow(item.endTime)
            holder.itemView.findViewById<TextView>(R.id.viewTvSpikeState).setBackgroundResource(R.drawable.movable_background_state_radius)
            holder.itemView.findViewById<TextView>(R.id.viewTvSpikeState).text = "已结束"
            holder.itemView.findViewById<TextView>(R.id.viewTvSpikeInventory).text = "${item.sellNum}人购买"
        }
    }

    fun handleView(item: SpikeEntity) {
        holder.itemView.findViewById<TextView>(R.id.viewTvSpikeTitle).text = item.name
        // The price goes through its string form into BigDecimal, is rounded half-up to two places
        // and is printed without an exponent: 12.345 shows 12.35 and 5 shows 5.00.
        holder.itemView.findViewById<TextView>(R.id.viewTvSpikePrice).text =
            BigDecimal(item.productPrice.toString()).setScale(2, RoundingMode.HALF_UP).toPlainString()
        holder.itemView.findViewById<TextView>(R.id.viewTvSpikeTime).text = TimeUtils.getFriendlyTimeSpanByNow(item.beginTime)
        holder.itemView.findViewById<ImageView>(R.id.viewImgSpike)
            .loadAsImg("https://static.example" + (item.logo1?:""),-1,-1)
        // Called last, so the phase-specific time text replaces the begin-relative one set above.
        handleState(item)
    }


}
