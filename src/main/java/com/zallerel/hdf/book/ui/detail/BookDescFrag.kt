/*
 * Shows a book's detail tab: its title, prices and description from a BookDetailEntity, a
 * WebFragment with its bookInfo, and either a coupon list or the price, countdown and stock of a
 * grab or spike activity. onViewCreated reads the "data" argument, registers with EventBus and
 * then fills the views. Because EventBus hands stored sticky events to a new subscriber during
 * register, grab and spike can already be set when handleData and initCouponView run. Each grab or
 * spike event goes through handleView, which restarts the timer and lets handleTimeView choose the
 * started, ended or not-started texts. onDestroyView cancels the timer and unregisters.
 */
package com.zallerel.hdf.book.ui.detail

import android.graphics.Paint
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import app.book.detail.handlers.GrabCountDownTimer
import cn.torlaro.module_arch.ui.BaseFragment
import com.alibaba.android.arouter.launcher.ARouter
import com.zallerel.hdf.book.R
import com.zallerel.hdf.book.entity.BookDetailEntity
import com.zallerel.hdf.movable.entity.GrabEntity
import com.zallerel.hdf.movable.entity.MovableFightEntity
import com.zallerel.hdf.movable.entity.SpikeEntity
import com.zallerel.hdf.movable.event.ClassesInfoEvent
import com.zallerel.hdf.movable.event.ClassesMovableGrabEvent
import com.zallerel.hdf.movable.event.ClassesMovableSpikeEvent
import com.zallerel.hdf.movable.ui.dialog.FightFragment
import com.zallerel.module_public.ui.web.WebFragment
import com.zallerel.module_public.utils.MTimeUtils
import com.zallerel.module_public.utils.setStatusBarColor
import com.blankj.utilcode.util.TimeUtils
import kotlinx.android.synthetic.main.book_frag_book_desc.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.SimpleDateFormat
import java.util.Locale

class BookDescFrag : BaseFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.book_frag_book_desc, container, false)
    }

    /**
     * Replaced by a new WebFragment every time initWebPage runs.
     */
    private var webFragment: WebFragment? = null
    /**
     * Comes from the "data" argument, then from each ClassesInfoEvent; while it is null, the
     * activity price branches show originalProductPrice as the old price.
     */
    private var bookDetailEntity: BookDetailEntity? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bookDetailEntity = arguments?.getParcelable("data")
        //状态栏改变
        setStatusBarColor()
        // Any stored sticky ClassesMovableGrabEvent or ClassesMovableSpikeEvent reaches
        // setNewGrabData or setNewSpikeData here, before handleData, initWebPage and
        // initCouponView.
        EventBus.getDefault().register(this)
        handleData()
        // bookDetailEntity is null when the "data" argument is missing, for example when
        // newInstance was given null; initWebPage handles that.
        initWebPage(bookDetailEntity)
        initCouponView()
    }

    override fun onDestroyView() {
        // Cancelling before the views are torn down stops timer callbacks from reaching views that
        // no longer exist.
        releaseTimer()
        EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }

    private var timer: CountDownTimer? = null

    private fun releaseTimer() {
        timer?.cancel()
        timer = null
    }

    /**
     * This event is not sticky, so only books posted while the fragment is registered arrive. Only
     * the texts are refreshed; the web page and coupon list keep the earlier book.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun setData(bookEntity: ClassesInfoEvent<BookDetailEntity>) {
        bookDetailEntity = bookEntity.bookInfo
        handleData()
    }

    private fun handleData() {
        bookDetailEntity?.also {
            viewTvTitle.text = it.bookName
            viewTvSubTitle.text = it.subjectName
            // The price goes through its string form and is rounded half up to two places, for
            // example 12.345 gives "12.35" and 9.5 gives "9.50".
            viewTvOldPrice.text = BigDecimal("${it.price}").setScale(
                2,
                RoundingMode.HALF_UP
            ).toPlainString()
            // ORing keeps the view's other paint flags and adds the strike-through.
            viewTvOldPrice.paintFlags = viewTvOldPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            // An activity price set by a grab or spike event is kept.
            if (grab == null && spike == null) viewTvPrice.text = BigDecimal("${it.nowPrice}").setScale(
                2,
                RoundingMode.HALF_UP
            ).toPlainString()
            viewTvDesc.text = it.characteristic
        }
    }

    /**
     * This formatter parses beginTime and endTime; the same pattern is passed to
     * TimeUtils.getFriendlyTimeSpanByNow for the grab texts.
     */
    private val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA)

    /**
     * Set only by the sticky events; handleView runs both branches when both are set, with spike
     * second.
     */
    var grab: GrabEntity? = null
    var spike: SpikeEntity? = null
    /**
     * The FightFragment callback reads this when a selection is made, so a listener set after
     * initFightContent still receives it.
     */
    internal var fightListener: ((MovableFightEntity) -> Unit)? = null

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun setNewGrabData(grab: ClassesMovableGrabEvent) {
        this.grab = grab.data
        handleView()
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun setNewSpikeData(spike: ClassesMovableSpikeEvent) {
        this.spike = spike.data
        handleView()
    }

    /**
     * Every grab or spike event restarts the timer and, for a grab, replaces the fight fragment.
     * The old price prefers the book's price over the activity's originalProductPrice.
     */
    private fun handleView() {
        startTimer()
        this.grab?.apply {
            initFightContent(id)
        }
        grab?.also {
            viewGrabLayout.visibility = View.VISIBLE
            viewTvPrice.text = BigDecimal("${it.productPrice}").setScale(
                2,
                RoundingMode.HALF_UP
            ).toPlainString()
            viewTvOldPrice.text = if (bookDetailEntity == null)
                BigDecimal("${it.originalProductPrice}").setScale(
                    2,
                    RoundingMode.HALF_UP
                ).toPlainString() else
                BigDecimal("${bookDetailEntity!!.price}").setScale(
                    2,
                    RoundingMode.HALF_UP
                ).toPlainString()
            viewTvOldPrice.paint.apply {
                // Assigning flags replaces every paint flag with strike-through alone, so
                // anti-aliasing has to be switched back on on the next line.
                flags = Paint.STRIKE_THRU_TEXT_FLAG
                isAntiAlias = true
            }
            handleTimeView()
        }
        spike?.also {
            viewGrabLayout.visibility = View.VISIBLE
            viewTvPrice.text = BigDecimal("${it.productPrice}").setScale(
                2,
                RoundingMode.HALF_UP
            ).toPlainString()
            viewTvOldPrice.text = if (bookDetailEntity == null)
                BigDecimal("${it.originalProductPrice}").setScale(
                    2,
                    RoundingMode.HALF_UP
                ).toPlainString() else
                BigDecimal("${bookDetailEntity!!.price}").setScale(
                    2,
                    RoundingMode.HALF_UP
                ).toPlainString()
            viewTvOldPrice.paint.apply {
                flags = Paint.STRIKE_THRU_TEXT_FLAG
                isAntiAlias = true
            }
            handleTimeView()
        }
    }

    /**
     * Both branches compute now as lastMillis + serverDiffTime and compare it with the parsed
     * beginTime and endTime. Started means beginTime <= now < endTime; ended means now >= endTime;
     * anything else means not yet started.
     */
    fun handleTimeView() {
        grab?.also {
            //抢购活动结束时间
            val endTime: Long = simpleDateFormat.parse(it.endTime).time
            //抢购开始时间
            val startTime: Long = simpleDateFormat.parse(it.beginTime).time
            //当前时间
            val now: Long = it.lastMillis + it.serverDiffTime
            //当前时间大于开始时间 && 小于结束时间
            if (startTime <= now && endTime > now) {
                // Example: an endTime of 10:00:00 and a now of 09:59:30 pass 30000 ms to
                // formatTime. Remaining stock is productNum - sellNum, for example 100 - 37 = 63.
                viewTvGrabTime.text = MTimeUtils.formatTime(endTime - now)
                viewTvNum.text = "已购${it.sellNum}件"
                viewTvLast.text = "剩余${(it.productNum - it.sellNum)}件"
                //秒杀进行中
                viewGrabLayout.visibility = View.VISIBLE
                viewFightContentBook.visibility = View.VISIBLE
            } else if (it.lastMillis + it.serverDiffTime >= endTime) {
                viewTvGrabTime.text = TimeUtils.getFriendlyTimeSpanByNow(it.endTime, simpleDateFormat)
                viewTvNum.text = "购买${it.sellNum}件"
                viewTvLast.text = "总共${it.productNum}件"
                viewGrabLayout.visibility = View.GONE
                viewFightContentBook.visibility = View.GONE
                //发秒杀情况下
                releaseTimer()
            } else {
                // Not started yet: shows the span until beginTime, the stock left and the
                // reservation count from destine, with the activity views hidden.
                viewTvGrabTime.text = TimeUtils.getFriendlyTimeSpanByNow(it.beginTime, simpleDateFormat)
                viewTvNum.text = "库存${(it.productNum - it.sellNum)}件"
                viewTvLast.text = "${it.destine}人预约"
                viewGrabLayout.visibility = View.GONE
                viewFightContentBook.visibility = View.GONE
            }
        }
        // The same three cases as grab, but the visibility of the views is never changed here.
        // When both activities are set, these texts replace the grab ones.
        spike?.also {
            //抢购活动结束时间
            val endTime: Long = simpleDateFormat.parse(it.endTime).time
            //抢购开始时间
            val startTime: Long = simpleDateFormat.parse(it.beginTime).time
            //当前时间
            val now: Long = it.lastMillis + it.serverDiffTime
            //当前时间大于开始时间 && 小于结束时间
            if (startTime <= now && endTime > now) {
                viewTvGrabTime.text = MTimeUtils.formatTime(endTime - now)
                viewTvNum.text = "已购${it.sellNum}件"
                viewTvLast.text = "剩余${(it.productNum - it.sellNum)}件"
            } else if (it.lastMillis + it.serverDiffTime >= endTime) {
                viewTvGrabTime.text = TimeUtils.getFriendlyTimeSpanByNow(it.endTime)
                viewTvNum.text = "购买${it.sellNum}件"
                viewTvLast.text = "总共${it.productNum}件"
                //发秒杀情况下
                releaseTimer()
            } else {
                viewTvGrabTime.text = TimeUtils.getFriendlyTimeSpanByNow(it.beginTime)
                viewTvNum.text = "库存${(it.productNum - it.sellNum)}件"
                viewTvLast.text = "${it.destine}人预约"
            }
        }
    }

    fun setFightListener(listener: (MovableFightEntity) -> Unit) {
        fightListener = listener
    }

    private fun initFightContent(id: Long) {
        // Each call creates a new FightFragment for the given activity id and replaces the one
        // under the "fight" tag.
        val frag = ARouter.getInstance()
            .build("/movable/fight").navigation() as FightFragment
        frag.arguments = bundleOf("movableId" to id)
        frag.setOnSelectFightListener { fightListener?.invoke(it) }
        childFragmentManager.beginTransaction()
            .replace(R.id.viewFightContentBook, frag, "fight")
            .show(frag)
            .commit()
    }

    /**
     * Uses commitNow, so the WebFragment is attached before onViewCreated goes on.
     */
    private fun initWebPage(data: BookDetailEntity?) {
        webFragment = WebFragment()
        val tran = childFragmentManager.beginTransaction()
        tran.replace(R.id.viewContainer, webFragment!!)
        tran.show(webFragment!!)
        // The arguments are set before commitNow, as WebFragment reads them when its view is created.
        // An empty string is used when there is no bookInfo.
        webFragment?.arguments = bundleOf("data" to (data?.bookInfo ?: ""))
        tran.commitNow()
    }

    private fun initCouponView() {
        val tran = childFragmentManager.beginTransaction()
        // A coupon list fragment already tagged "coupon" is looked up first, and its removal is
        // queued in this transaction.
        var fragment = childFragmentManager.findFragmentByTag("coupon")
        if (null != fragment)
            tran.remove(fragment)
        // While a grab or spike is set, this returns before commit, so no coupon list is added.
        if (grab != null || spike != null)//有秒杀 抢购
            return
        // A new coupon list is added only when none was tagged or the tagged one is not visible.
        // goodsId falls back to 0 when there is no book.
        if (null == fragment || !fragment.isVisible) {
            fragment =
                ARouter.getInstance().build("/shopping/coupon/list").navigation() as Fragment
            fragment.arguments = bundleOf(
                "goodsId" to (bookDetailEntity?.bookId ?: 0L),
                "goodsType" to "book"
            )
            tran.replace(R.id.viewCouponLayout, fragment, "coupon")
                .show(fragment).commit()
        }
    }

    private fun startTimer() {
        // Any earlier timer is cancelled first, so only one timer is active at a time.
        releaseTimer()
        if (grab == null && spike == null)
            return
        // The grab's endTime, lastMillis and serverDiffTime are taken when a grab is set.
        // Otherwise the spike's values are used.
        val endTime = simpleDateFormat
            .parse(grab?.endTime ?: spike?.endTime ?: "").time
        val lastMillis =
            grab?.lastMillis ?: spike?.lastMillis ?: System.currentTimeMillis()
        val diffTime = grab?.serverDiffTime ?: spike?.serverDiffTime ?: 0
        // needTime is the time in milliseconds until the end. Example: an end of 10:00:00 with
        // lastMillis + diffTime at 09:58:00 gives 120000, so the timer runs 121000 ms with a 1000
        // ms interval.
        val needTime = endTime - lastMillis - diffTime
        // When the end has already passed, no timer is started.
        if (needTime <= 0)
            return
        // refreshes the activity views once per second until the end time
        timer = GrabCountDownTimer(this, grab?.lastMillis ?: 0L, spike?.lastMillis ?: 0L, lastMillis, needTime + 1000, 1000).start()
    }

    companion object {
        /**
         * The entity is stored under "data", the key onViewCreated reads; a null entity leaves
         * bookDetailEntity null there.
         */
        fun newInstance(entity: BookDetailEntity?): BookDescFrag {
            val frag = BookDescFrag()
            frag.arguments = bundleOf("data" to entity)
            return frag
        }
    }

}
