/*
 * Fills one grab-sale goods row and keeps its state badge current. handleView sets title, price,
 * image and a provisional time label, then calls handleState. handleState picks one of four looks
 * (sold out, not started, ended, on sale) from status and the item's begin and end times. It
 * compares them with an estimated server clock: lastMillis (set by GrabListObserver, advanced by
 * GrabTickerTimer) plus serverDiffTime. So calling handleState again, as the countdown timers do,
 * moves the row from one state to the next.
 */
package app.grab.holder

import cn.torlaro.common_imgload.extend.loadAsImg

import com.chad.library.adapter.base.BaseViewHolder
import com.zallerel.hdf.movable.R
import com.zallerel.hdf.movable.entity.GrabEntity
import com.zallerel.module_public.utils.MTimeUtils

import com.blankj.utilcode.util.TimeUtils

import kotlinx.android.synthetic.main.movable_item_grab_goods.view.*

import java.math.RoundingMode
import java.text.SimpleDateFormat
import java.util.Locale

class GrabGoodsHolder(private val holder: BaseViewHolder) {

    fun handleState(item: GrabEntity) {
        val beginTime = item.beginTime
        val endTime = item.endTime
        // Estimated server time: lastMillis 1,000,000 plus serverDiffTime 5,000 gives nowTime
        // 1,005,000.
        val nowTime = item.lastMillis + item.serverDiffTime
        val formatter = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA)
        // parse throws ParseException when endTime or beginTime does not match the pattern, so
        // both must be set and well formed.
        val lastTime = formatter.parse(endTime).time
        val firstTime = formatter.parse(beginTime).time
        // status 3: sold out
        if (item.status == 3) {
            holder.itemView.viewTvGrabTime.text = TimeUtils.getFriendlyTimeSpanByNow(item.endTime)
            holder.itemView.viewTvGrabState.setBackgroundResource(R.drawable.movable_background_state_radius)
            holder.itemView.viewTvGrabState.text = "已售空"
            holder.itemView.viewTvGrabInventory.text = item.sellNum.toString() + "人购买"
        } else if (firstTime > nowTime || lastTime <= nowTime) {
            when {
                nowTime < firstTime -> {
                    holder.itemView.viewTvGrabTime.text = TimeUtils.getFriendlyTimeSpanByNow(item.beginTime)
                    holder.itemView.viewTvGrabState.setBackgroundResource(R.drawable.movable_background_state_radius_green)
                    holder.itemView.viewTvGrabState.text = if (item.isRemind == 0) "提醒我" else "已预约"
                    // Only a not-started row registers its badge for child clicks, which
                    // GrabChildClickListener then handles.
                    holder.addOnClickListener(R.id.viewTvGrabState)
                    holder.itemView.viewTvGrabInventory.text = "${item.destine}人预约"
                }
                nowTime >= lastTime -> {
                    holder.itemView.viewTvGrabTime.text = TimeUtils.getFriendlyTimeSpanByNow(item.endTime)
                    holder.itemView.viewTvGrabState.setBackgroundResource(R.drawable.movable_background_state_radius)
                    holder.itemView.viewTvGrabState.text = "已结束"
                    holder.itemView.viewTvGrabInventory.text = item.sellNum.toString() + "人购买"
                }
            }
        } else {
            // Remaining milliseconds: end 1,065,000 minus now 1,005,000 gives 60,000, which
            // MTimeUtils.formatTime renders.
            holder.itemView.viewTvGrabTime.text = MTimeUtils.formatTime(lastTime.minus(nowTime))
            holder.itemView.viewTvGrabState.setBackgroundResource(R.drawable.movable_background_state_radius_red)
            holder.itemView.viewTvGrabState.text = "去抢购"
            // Stock left is productNum minus sellNum, e.g. 50 − 12 shows "库存:38".
            holder.itemView.viewTvGrabInventory.text = "库存:${item.productNum - item.sellNum}"
        }
    }


    fun handleView(item: GrabEntity) {
        holder.itemView.viewTvGrabTitle.text = item.name
        // Going through the string form into BigDecimal rounds half up to two places, e.g. a price
        // printing as 9.995 shows as "10.00".
        holder.itemView.viewTvGrabPrice.text = item.productPrice.toString()
            .toBigDecimal().setScale(2, RoundingMode.HALF_UP).toPlainString()
        // Provisional only: handleState, called below, overwrites this label.
        holder.itemView.viewTvGrabTime.text = TimeUtils.getFriendlyTimeSpanByNow(item.beginTime)
        // A null logo1 leaves just the host prefix as the URL.
        holder.itemView.viewImgGrab.loadAsImg("https://static.media-host.example${item.logo1 ?: ""}", -1, -1)
        handleState(item)
    }

    companion object {
        /**
         * Layout that this holder's view ids belong to.
         */
        fun getLayoutId(): Int {
            return R.layout.movable_item_grab_goods
        }
    }
}
