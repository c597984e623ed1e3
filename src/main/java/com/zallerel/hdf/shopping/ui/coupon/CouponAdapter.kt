/*
 * Binds each Coupon into one list row: name, spend threshold, description, validity dates and a
 * discount amount with one enlarged character, then colors the row by a status shared by the whole
 * list. State set from outside (status through setStatus, select mode through enableSelect, the
 * chosen row through setSelect) is only stored and is read again on every bind in convert, so
 * callers must refresh the adapter after changing it. Taps on the row's right-side state image are
 * reported to the host as child clicks.
 */
package com.zallerel.hdf.shopping.ui.coupon

import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zallerel.hdf.shopping.R
import com.zallerel.hdf.shopping.entity.Coupon
import app.util.DensityUtil
import kotlinx.android.synthetic.main.shopping_item_coupon_dialog_list.view.*
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * 优惠券列表适配器
 */
class CouponAdapter : BaseQuickAdapter<Coupon, BaseViewHolder>(R.layout.shopping_item_coupon_dialog_list, ArrayList()) {
    /*** 当前状态*/
    private var status = 0
    /**是否是选择模式*/
    private var isSelect = false
    /**选中位置*/
    private var position = -1
    /**
     * Pattern used to read loseTimeBegin and loseTimeEnd; parse throws ParseException when a value
     * lacks any part of it, such as the time.
     */
    private val simpleDataFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA)
    /**
     * Output pattern keeps only the day, with dots as separators, and drops the time.
     */
    private val simpleDataFormatTo = SimpleDateFormat("yyyy.MM.dd", Locale.CHINA)

    /**
     * 是否是选择模式 区分显示
     */
    fun enableSelect() {
        isSelect = true
    }

    /**
     * 传入选中位置
     */
    fun setSelect(position: Int) {
        // Only stores the adapter position; -1 checks no row, and nothing redraws until the caller
        // notifies the adapter.
        this.position = position
    }

    override fun convert(helper: BaseViewHolder, item: Coupon) {
        with(helper.itemView) {
            //是否需要处理选中逻辑
            if (isSelect) {
                viewCheckbox.visibility = View.VISIBLE
                // The checkbox is checked only for the row whose current adapter position equals
                // the stored one; making it unclickable means taps never toggle it directly, so
                // its state always follows that position.
                viewCheckbox.isChecked = helper.adapterPosition == position
                viewCheckbox.isClickable = false
            } else {
                viewCheckbox.visibility = View.GONE
            }
            // Runs on every bind because recycled row views keep the margin of the row they showed
            // before.
            setFirstMargin(helper, this)
            viewTvCouponName.text = item.name
            // The threshold is rounded half-up to a whole number after going through its string
            // form, so a limit of 99.5 shows as "满100".
            viewTvCondition.text = "满${BigDecimal(item.limitAmount.toString()).setScale(0, RoundingMode.HALF_UP).toPlainString() }"
            viewTvCouponDesc.text = item.info
            setTimeRange(item, this)
            // A new builder on each bind, so spans from a previous row never carry over.
            val amountText = SpannableStringBuilder()
            setAmount(item, amountText)
            viewTvDiscounted.text = amountText
            // Runs after the texts are filled and recolors them to match the list-wide status.
            setCouponState(item, this)
            // Lets the host's item-child click listener receive taps on the state image.
            helper.addOnClickListener(R.id.viewImgRightStateBg)
        }
    }

    /**
     * 设置优惠券状态
     */
    private fun setCouponState(item: Coupon, view: View) {
        // Any status other than 1 or 2 is drawn the same as 0.
        when (status) {//0未使用1已使用2已过期
        //未使用
            0 -> {
                setNormalState(item, view)
                view.viewTvState.text = "立即\n使用"
            }
        //已使用
            1 -> {
                setUsedOrExpiredState(item, view)
                view.viewTvState.text = "已使用"
            }
        //已过期
            2 -> {
                setUsedOrExpiredState(item, view)
                view.viewTvState.text = "已过期"
            }
            else -> {
                setNormalState(item, view)
                view.viewTvState.text = "立即\n使用"
            }
        }
    }


    /**
     * 设置优惠券优惠面额
     */
    private fun setAmount(item: Coupon, amountText: SpannableStringBuilder) {
        // Type 1 shows a ratio ending in "折" and all other types show a currency amount, both
        // rounded half-up to one decimal: 8.55 becomes "8.6折", 20 becomes "￥20.0", with only the
        // "折" or the "￥" set to 16dp.
        if (item.type == 1) {
            amountText.append(BigDecimal(item.amount.toString()).setScale(1, RoundingMode.HALF_UP).toPlainString())
                    .append("折")
            amountText.setSpan(AbsoluteSizeSpan(DensityUtil.dpToPx(16f)), amountText.length - 1, amountText.length, SpannableStringBuilder.SPAN_INCLUSIVE_INCLUSIVE)
        } else {
            amountText.append("￥").append(BigDecimal(item.amount.toString()).setScale(1, RoundingMode.HALF_UP).toPlainString())
            amountText.setSpan(AbsoluteSizeSpan(DensityUtil.dpToPx(16f)), 0, 1, SpannableStringBuilder.SPAN_INCLUSIVE_EXCLUSIVE)
        }
    }

    /**
     * 设置优惠券时间范围
     */
    private fun setTimeRange(item: Coupon, view: View) {
        // Both ends must be present; otherwise the date is cleared so a recycled row shows no
        // stale range.
        if (item.loseTimeBegin.isNullOrEmpty().not() && item.loseTimeEnd.isNullOrEmpty().not()) {
            // The full timestamp is parsed and its millisecond value reformatted with the short
            // pattern, so the time of day is dropped.
            val begin = simpleDataFormatTo.format(simpleDataFormat.parse(item.loseTimeBegin!!).time)
            val end = simpleDataFormatTo.format(simpleDataFormat.parse(item.loseTimeEnd!!).time)
            view.viewTvDate.text = "$begin".plus("至").plus(end)
        } else {
            view.viewTvDate.text = ""
        }
    }

    /**
     * 设置优惠券可用状态
     */
    private fun setNormalState(item: Coupon, view: View) {
        // Sets every color explicitly because the recycled view may still hold the grey of a used
        // or expired coupon.
        view.viewTvDiscounted.setTextColor(ContextCompat.getColor(view.context, R.color.color_red_e028))
        view.viewTvCondition.setTextColor(ContextCompat.getColor(view.context, R.color.color_red_e028))
        view.viewTvCouponName.setTextColor(Color.BLACK)
        view.viewTvCouponDesc.setTextColor(ContextCompat.getColor(view.context, R.color.color_gray_a3a3))
        view.viewImgRightStateBg.setImageResource(R.drawable.shopping_icon_bg_coupon_right)
    }

    /**
     * 设置优惠券已使用或已过期视图
     */
    private fun setUsedOrExpiredState(item: Coupon, view: View) {
        // Greys all four texts and swaps the right-side image to the used version.
        view.viewTvDiscounted.setTextColor(ContextCompat.getColor(view.context, R.color.color_gray_6666))
        view.viewTvCondition.setTextColor(ContextCompat.getColor(view.context, R.color.color_gray_6666))
        view.viewTvCouponName.setTextColor(ContextCompat.getColor(view.context, R.color.color_gray_6666))
        view.viewTvCouponDesc.setTextColor(ContextCompat.getColor(view.context, R.color.color_gray_6666))
        view.viewImgRightStateBg.setImageResource(R.drawable.shopping_icon_coupon_bg_right_used)
    }


    /**
     * 设置第一条margin
     */
    private fun setFirstMargin(helper: BaseViewHolder, view: View) {
        // The first row gets a 10dp top gap and all others 0; the cast throws ClassCastException
        // if the parent's layout params don't support margins.
        if (helper.adapterPosition == 0) {
            (view.layoutParams as ViewGroup.MarginLayoutParams).topMargin = DensityUtil.dpToPx(10f)
        } else {
            (view.layoutParams as ViewGroup.MarginLayoutParams).topMargin = DensityUtil.dpToPx(0f)
        }
    }

    /**
     * 0未使用1已使用2已过期
     */
    fun setStatus(status: Int) {
        // Applies to every row at once; rows redraw with it only after the adapter is notified.
        this.status = status
    }

    companion object
}
