/*
 * Binds one live-style spike row from a SpikeEntity through the wrapped BaseViewHolder, following
 * the same flow as the goods row but with its own view ids and layout. handleView sets the title,
 * rounded price, center-cropped image and a begin-relative time, then defers to handleState.
 * handleState derives "now" from the entity's own clock fields and places the item before, inside
 * or after its begin–end window, or in the sold-out case. Each phase then sets the time text,
 * state label, background and count line.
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

class LiveHolder(val holder: BaseViewHolder) {
    companion object{
        /**
         * Exposed through the companion so the layout id is available without constructing a
         * holder.
         */
        fun getLayoutId():Int{return R.layout.movable_item_spike_live}
    }


    fun handleState(item: SpikeEntity) {
        val beginTime = item.beginTime
        val endTime = item.endTime
        // Phase decisions compare against lastMillis plus serverDiffTime rather than the device
        // clock.
        val serverTime = item.lastMillis + item.serverDiffTime
        val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA)
        // A time string that does not start with the pattern makes parse throw ParseException and
        // aborts the bind.
        val endDate: Date = format.parse(endTime)
        val endLong = endDate.time
        val currentDate: Date = format.parse(beginTime)
        val currentLong = currentDate.time

        // Status 3 short-circuits the time checks and shows sold out with the number of buyers.
        if(item.status == 3){
            holder.itemView.findViewById<TextView>(R.id.viewTvLiveSpikeTime).text = TimeUtils.getFriendlyTimeSpanByNow(item.endTime)
            holder.itemView.findViewById<TextView>(R.id.viewTvLiveSpikeState).setBackgroundResource(R.drawable.movable_background_state_radius)
            holder.itemView.findViewById<TextView>(R.id.viewTvLiveSpikeState).text = "已售空"
            holder.itemView.findViewById<TextView>(R.id.viewTvLiveSpikeNum).text = "${item.sellNum}人购买"
            return
        }

        // The conditions cover every case, so one branch always applies. Example: begin 20:00, end
        // 21:00 and now 19:00 fail the first test and land in the upcoming branch.
        if(currentLong <= serverTime && endLong > serverTime){
            //去抢购
            holder.itemView.findViewById<TextView>(R.id.viewTvLiveSpikeTime).text = MTimeUtils.formatTime(endLong-serverTime)
            holder.itemView.findViewById<TextView>(R.id.viewTvLiveSpikeState).setBackgroundResource(R.drawable.movable_background_state_radius_red)
            holder.itemView.findViewById<TextView>(R.id.viewTvLiveSpikeState).text = "去抢购"
            // Stock shown is productNum minus sellNum, so 50 and 50 show 库存:0.
            holder.itemView.findViewById<TextView>(R.id.viewTvLiveSpikeNum).text = "库存:${item.productNum-item.sellNum}"
        }else if (serverTime < currentLong){
            //提醒我
            holder.itemView.findViewById<TextView>(R.id.viewTvLiveSpikeTime).text = TimeUtils.getFriendlyTimeSpanByNow(item.beginTime)
            holder.itemView.findViewById<TextView>(R.id.viewTvLiveSpikeState).setBackgroundResource(R.drawable.movable_background_state_radius_green)
            // A nonzero isRemind shows 已预约, and 0 shows 提醒我.
            holder.itemView.findViewById<TextView>(R.id.viewTvLiveSpikeState).text  = if(item.isRemind!=0) "已预约" else "提醒我"
            // The state view is registered for the adapter's child-click callback only in this
            // upcoming branch.
            holder.addOnClickListener(R.id.viewTvLiveSpikeState)
            holder.itemView.findViewById<TextView>(R.id.viewTvLiveSpikeNum).text  = "${item.destine}人预约"
        }else if (serverTime >= endLong){
            //结束了
            holder.itemView.findViewById<TextView>(R.id.viewTvLiveSpikeTime).text = TimeUtils.getFriendlyTimeSpanByNow(item.endTime)
            holder.itemView.findViewById<TextView>(R.id.viewTvLiveSpikeState).setBackgroundResource(R.drawable.movable_background_state_radius)
            holder.itemView.findViewById<TextView>(R.id.viewTvLiveSpikeState).text = "已结束"
            holder.itemView.findViewById<TextView>(R.id.viewTvLiveSpikeNum).text = "${item.sellNum}人购买"
        }

    }

    fun handleView(item: SpikeEntity) {
        holder.itemView.findViewById<TextView>(R.id.viewTvLiveSpikeTitle).text = item.name
        holder.itemView.findViewById<TextView>(R.id.viewTvLiveSpikePrice).text =
            BigDecimal(item.productPrice.toString()).setScale(2,RoundingMode.HALF_UP).toPlainString()
        holder.itemView.findViewById<TextView>(R.id.viewTvLiveSpikeTime).text = TimeUtils.getFriendlyTimeSpanByNow(item.beginTime)
        // Center-crop is set on the image view before the image is loaded into it.
        holder.itemView.findViewById<ImageView>(R.id.viewImgLiveSpike).scaleType = ImageView.ScaleType.CENTER_CROP
        holder.itemView.findViewById<ImageView>(R.id.viewImgLiveSpike)
            .loadAsImg("https://static.example" + (item.logo1?:""),-1,-1)
        // Runs after the begin-relative time is set, so each phase's time text takes precedence.
        handleState(item)
    }

}
