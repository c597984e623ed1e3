/*
 * Binds one live group-buy row. handleView fills the title, price, image and a provisional time,
 * then calls handleState. handleState picks one of four states for the time text, state label and
 * count. It reads only the entity, so it can be rerun on its own to refresh a row as lastMillis
 * changes.
 */
package app.grab.holder

import android.widget.ImageView
import android.widget.TextView
import cn.torlaro.common_imgload.extend.loadAsImg
import com.chad.library.adapter.base.BaseViewHolder
import com.zallerel.hdf.movable.R
import com.zallerel.hdf.movable.entity.GrabEntity
import com.zallerel.module_public.utils.MTimeUtils
import com.blankj.utilcode.util.TimeUtils
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * 直播拼团
 */
class GrabLiveHolder(val holder: BaseViewHolder){

    fun handleView(item:GrabEntity){
        holder.getView<TextView>(R.id.viewTvLiveGrabTitle).text = item.name
        // The string constructor keeps the printed digits before HALF_UP rounding to two places:
        // 9.9 shows 9.90 and 19.995 shows 20.00. toPlainString avoids exponent notation.
        BigDecimal(item.productPrice.toString()).setScale(2, RoundingMode.HALF_UP).let {
            holder.getView<TextView>(R.id.viewTvLiveGrabPrice).text = it.toPlainString()
        }
        // This text is provisional: every branch of handleState, called below, overwrites it.
        holder.getView<TextView>(R.id.viewTvLiveGrabTime).text = TimeUtils.getFriendlyTimeSpanByNow(item.beginTime)
        holder.getView<ImageView>(R.id.viewImgLiveGrab).scaleType = ImageView.ScaleType.CENTER_CROP
        // A null logo1 appends nothing to the base address.
        holder.getView<ImageView>(R.id.viewImgLiveGrab).loadAsImg("https://static.course-app.example${item.logo1 ?: ""}", -1, -1)

        handleState(item)
    }

    /**
     *
     * 1.剩余数量处理
     * 2.已结束状态需根据当前时间计算
     *
     */
    fun handleState(item:GrabEntity){
        val beginTime = item.beginTime
        val endTime = item.endTime
        // Reference moment in milliseconds that both parsed times are compared against.
        val localMillis = item.lastMillis+item.serverDiffTime

        // Parses in the device time zone; parse throws ParseException on a string that does not
        // fit this pattern.
        val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss",Locale.CHINA)
        val endMillis = format.parse(endTime).time
        val beginMillis = format.parse(beginTime).time

        // Status 3 wins regardless of time, and the three time checks then always match exactly
        // one case. With begin 10:00:00 and end 10:30:00, a reference of 10:10:00 passes 1,200,000
        // ms to the countdown formatter. 09:50:00 is upcoming, and 10:30:00 or later is ended.
        when{
            item.status == 3 ->{ //已售空状态
                //显示销售时间

                holder.getView<TextView>(R.id.viewTvLiveGrabTime).text = TimeUtils.getFriendlyTimeSpanByNow(item.endTime)

                holder.getView<TextView>(R.id.viewTvLiveGrabState).setBackgroundResource(R.drawable.movable_background_state_radius)
                holder.getView<TextView>(R.id.viewTvLiveGrabState).text = "已售空"

                holder.getView<TextView>(R.id.viewTvLiveGrabNum).text = "${item.sellNum}人购买"
                return
            }
            //开始时间 <= 当前时间 <  结束时间  According to the current time
            ( beginMillis <= localMillis) && (endMillis > localMillis) ->{
                //倒计时

                holder.getView<TextView>(R.id.viewTvLiveGrabTime).text = MTimeUtils.formatTime(endMillis - localMillis)

                holder.getView<TextView>(R.id.viewTvLiveGrabState).setBackgroundResource(R.drawable.movable_background_state_radius_red)
                holder.getView<TextView>(R.id.viewTvLiveGrabState).text = "去团购"

                // Stock left is productNum minus sellNum: 50 and 12 show 库存:38.
                holder.getView<TextView>(R.id.viewTvLiveGrabNum).text = "库存:${item.productNum-item.sellNum}"
            }
            localMillis < beginMillis ->{
                //显示开始时间

                holder.getView<TextView>(R.id.viewTvLiveGrabTime).text = TimeUtils.getFriendlyTimeSpanByNow(item.beginTime)

                holder.getView<TextView>(R.id.viewTvLiveGrabState).setBackgroundResource(R.drawable.movable_background_state_radius_green)
                holder.getView<TextView>(R.id.viewTvLiveGrabState).text = if(item.isRemind == 0) "提醒我" else "已预约"

                // Only the upcoming state registers the label for child clicks, which then reach
                // the adapter's child-click listener.
                holder.addOnClickListener(R.id.viewTvLiveGrabState)

                holder.getView<TextView>(R.id.viewTvLiveGrabNum).text = "${item.destine}人预约"
            }
            localMillis >= endMillis ->{
                //已结束
                //显示结束时间

                holder.getView<TextView>(R.id.viewTvLiveGrabTime).text = TimeUtils.getFriendlyTimeSpanByNow(item.endTime)

                holder.getView<TextView>(R.id.viewTvLiveGrabState).setBackgroundResource(R.drawable.movable_background_state_radius)
                holder.getView<TextView>(R.id.viewTvLiveGrabState).text = "已结束"

                holder.getView<TextView>(R.id.viewTvLiveGrabNum).text="${item.sellNum}人购买"
            }
        }
    }

    companion object{
        fun getLayoutId() = R.layout.movable_item_grab_live
    }
}
