/*
 * Shows a class's detail page: name, subject, prices and description from a ClassesDetailEntity,
 * plus an embedded WebFragment and, when no activity is present, a coupon list child fragment.
 * Grab and spike activity data arrive as sticky EventBus events. Each event stores its entity and
 * calls handleView, which starts a one-second CountDownTimer. Each tick advances the entity's
 * lastMillis and redraws the time, sold and stock texts through handleTimeView. The detail entity
 * is read from the arguments in onViewCreated and may later be replaced by a ClassesInfoEvent.
 * Registration happens in onViewCreated and is undone, together with the timer, in onDestroyView,
 * so subscribers run only while the view exists.
 */
package com.zallerel.hdf.movable.ui.classes

import android.graphics.Paint
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import cn.torlaro.module_arch.ui.BaseFragment
import com.alibaba.android.arouter.launcher.ARouter
import com.zallerel.hdf.movable.R
import com.zallerel.hdf.movable.entity.ClassesDetailEntity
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
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.SimpleDateFormat
import java.util.Locale

class ClassesDescFrag : BaseFragment() {

    companion object {
        /**
         * The entity is stored under the "data" key, which onViewCreated reads back with
         * getParcelable; onViewCreated expects it to be non-null.
         */
        fun newInstance(data: ClassesDetailEntity?): ClassesDescFrag {
            val fragment = ClassesDescFrag()
            val bundle = bundleOf("data" to data)
            fragment.arguments = bundle
            return fragment
        }
    }

    private var webFragment: WebFragment? = null

    private var bookDetailEntity: ClassesDetailEntity? = null
    /**
     * Set by setNewSpikeData, as grab is by setNewGrabData. While either is non-null, the activity
     * price stays on screen and initCouponView adds no coupon list.
     */
    var spike: SpikeEntity? = null
    var grab: GrabEntity? = null
    /**
     * Receives every selection from the FightFragment added by initFightContent; it is set through
     * setFightListener.
     */
    internal var fightListener : ((MovableFightEntity) -> Unit)? = null
    /**
     * Parses the activity beginTime and endTime strings; text that does not match the pattern
     * makes parse throw ParseException.
     */
    private val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA)
    /**
     * At most one countdown is kept, because startTimer releases any previous timer before
     * assigning a new one.
     */
    private var timer: CountDownTimer? = null

    /**
     * Fills the static texts from bookDetailEntity and does nothing while it is null. Prices get
     * two decimals rounded half up, so 19.995 becomes 20.00 and 5 becomes 5.00.
     */
    private fun handleData() {
        bookDetailEntity?.let {
            view!!.findViewById<TextView>(R.id.viewTvTitleClasses).apply {
                this.text = it.name
            }
            view!!.findViewById<TextView>(R.id.viewTvSubTitleClasses).apply {
                this.text = it.subjectName
            }
            view!!.findViewById<TextView>(R.id.viewTvOldPriceClasses).apply {
                this.text = BigDecimal(it.sourceprice.toString()).setScale(2, RoundingMode.HALF_UP).toPlainString()
                // OR-ing keeps the existing paint flags and adds strikethrough to the original
                // price.
                this.paintFlags = this.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            }
            // An activity price set by a grab or spike event is kept.
            if (grab == null && spike == null) view!!.findViewById<TextView>(R.id.viewTvPriceClasses).apply {
                this.text = BigDecimal(it.currentprice.toString()).setScale(2, RoundingMode.HALF_UP).toPlainString()
            }
            view!!.findViewById<TextView>(R.id.viewTvDescClasses).apply {
                this.text = it.characteristic
            }
        }
    }

    /**
     * Picks one of three states per activity from the server-adjusted time lastMillis +
     * serverDiffTime: running when begin <= now < end, ended when now >= end, otherwise not
     * started. For example, with begin 10:00, end 12:00 and adjusted now 11:00, the activity is
     * running and 7200000 ms are passed to MTimeUtils.formatTime.
     */
    fun handleTimeView() {
        grab?.let {
            val endTime = simpleDateFormat.parse(it.endTime).time
            val grabStartTime = simpleDateFormat.parse(it.beginTime).time
            val currentTime = it.lastMillis + it.serverDiffTime
            if (grabStartTime <= currentTime && endTime > currentTime) {
                view!!.findViewById<TextView>(R.id.viewTvGrabTimeClasses).apply {
                    this.text = MTimeUtils.formatTime(endTime - (it.lastMillis + it.serverDiffTime))
                }
                view!!.findViewById<TextView>(R.id.viewTvNumClasses).apply {
                    this.text = "已购${it.sellNum}件"
                }
                view!!.findViewById<TextView>(R.id.viewTvLastClasses).apply {
                    this.text = "剩余${it.productNum - it.sellNum}件"
                }
            } else if (it.lastMillis + it.serverDiffTime >= endTime) {
                view!!.findViewById<TextView>(R.id.viewTvGrabTimeClasses).apply {
                    this.text = TimeUtils.getFriendlyTimeSpanByNow(it.endTime, simpleDateFormat)
                }
                view!!.findViewById<TextView>(R.id.viewTvNumClasses).apply {
                    this.text = "购买${it.sellNum}件"
                }
                view!!.findViewById<TextView>(R.id.viewTvLastClasses).apply {
                    this.text = "总共${it.productNum}件"
                }
                releaseTimer()
            } else {
                view!!.findViewById<TextView>(R.id.viewTvGrabTimeClasses).apply {
                    this.text = TimeUtils.getFriendlyTimeSpanByNow(it.beginTime, simpleDateFormat)
                }
                view!!.findViewById<TextView>(R.id.viewTvNumClasses).apply {
                    this.text = "库存${it.productNum - it.sellNum}件"
                }
                view!!.findViewById<TextView>(R.id.viewTvLastClasses).apply {
                    this.text = "${it.destine}人预约"
                }
            }
        }

        // Spike uses the same three states as grab. It also toggles the grab layout and the fight
        // container, and shows both only while running.
        spike?.let {
            val endTime = simpleDateFormat.parse(it.endTime).time
            val grabStartTime = simpleDateFormat.parse(it.beginTime).time
            val currentTime = it.lastMillis + it.serverDiffTime
            if (grabStartTime <= currentTime && endTime > currentTime) {
                view!!.findViewById<TextView>(R.id.viewTvGrabTimeClasses).apply {
                    this.text = MTimeUtils.formatTime(endTime - (it.lastMillis + it.serverDiffTime))
                }
                view!!.findViewById<TextView>(R.id.viewTvNumClasses).apply {
                    this.text = "已购${it.sellNum}件"
                }
                view!!.findViewById<TextView>(R.id.viewTvLastClasses).apply {
                    this.text = "剩余${it.productNum - it.sellNum}件"
                }
                view!!.findViewById<LinearLayout>(R.id.viewGrabLayoutClasses).apply {
                    this.visibility = View.VISIBLE
                }
                view!!.findViewById<FrameLayout>(R.id.viewFightContentClasses).apply {
                    this.visibility = View.VISIBLE
                }
            } else if (it.lastMillis + it.serverDiffTime >= endTime) {
                view!!.findViewById<TextView>(R.id.viewTvGrabTimeClasses).apply {
                    this.text = TimeUtils.getFriendlyTimeSpanByNow(it.endTime)
                }
                view!!.findViewById<TextView>(R.id.viewTvNumClasses).apply {
                    this.text = "购买${it.sellNum}件"
                }
                view!!.findViewById<TextView>(R.id.viewTvLastClasses).apply {
                    this.text = "总共${it.productNum}件"
                }
                view!!.findViewById<LinearLayout>(R.id.viewGrabLayoutClasses).apply {
                    this.visibility = View.GONE
                }
                view!!.findViewById<FrameLayout>(R.id.viewFightContentClasses).apply {
                    this.visibility = View.GONE
                }
                releaseTimer()
            } else {
                view!!.findViewById<TextView>(R.id.viewTvGrabTimeClasses).apply {
                    this.text = TimeUtils.getFriendlyTimeSpanByNow(it.beginTime)
                }
                view!!.findViewById<TextView>(R.id.viewTvNumClasses).apply {
                    this.text = "库存${it.productNum - it.sellNum}件"
                }
                view!!.findViewById<TextView>(R.id.viewTvLastClasses).apply {
                    this.text = "${it.destine}人预约"
                }
                view!!.findViewById<LinearLayout>(R.id.viewGrabLayoutClasses).apply {
                    this.visibility = View.GONE
                }
                view!!.findViewById<FrameLayout>(R.id.viewFightContentClasses).apply {
                    this.visibility = View.GONE
                }
            }

        }
    }

    /**
     * Runs after each grab or spike event and first restarts the countdown. It then shows the
     * activity price and strikes through the original price, taken from the detail entity's
     * sourceprice when that entity is known and from the activity's originalProductPrice
     * otherwise.
     */
    private fun handleView() {
        startTimer()
        grab?.let {
            // Only grab activities get a FightFragment, keyed by the grab id.
            initFightContent(it.id)
        }
        grab?.let {
            view!!.findViewById<LinearLayout>(R.id.viewGrabLayoutClasses).apply {
                this.visibility = View.VISIBLE
            }
            view!!.findViewById<TextView>(R.id.viewTvPriceClasses).apply {
                this.text = BigDecimal(it.productPrice.toString()).setScale(2, RoundingMode.HALF_UP).toPlainString()
            }
            view!!.findViewById<TextView>(R.id.viewTvOldPriceClasses).apply {
                this.text = if (bookDetailEntity == null) {
                    BigDecimal(it.originalProductPrice.toString()).setScale(2, RoundingMode.HALF_UP).toPlainString()
                } else {
                    BigDecimal(bookDetailEntity!!.sourceprice.toString()).setScale(2, RoundingMode.HALF_UP).toPlainString()
                }
                // Assigning flags replaces every paint flag with strikethrough alone, which is why
                // anti-aliasing is set again on the next line.
                this.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
                this.paint.isAntiAlias = true
            }
            // Draws the time state at once rather than waiting for a tick. When startTimer found
            // no time left and started no timer, this call is the only one that shows the ended
            // state.
            handleTimeView()

        }
        spike?.let {
            view!!.findViewById<LinearLayout>(R.id.viewGrabLayoutClasses).apply {
                this.visibility = View.VISIBLE
            }
            view!!.findViewById<TextView>(R.id.viewTvPriceClasses).apply {
                this.text = BigDecimal(it.productPrice.toString()).setScale(2, RoundingMode.HALF_UP).toPlainString()
            }
            view!!.findViewById<TextView>(R.id.viewTvOldPriceClasses).apply {
                this.text = if (bookDetailEntity == null) {
                    BigDecimal(it.originalProductPrice.toString()).setScale(2, RoundingMode.HALF_UP).toPlainString()
                } else {
                    BigDecimal(bookDetailEntity!!.sourceprice.toString()).setScale(2, RoundingMode.HALF_UP).toPlainString()
                }
                this.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
                this.paint.isAntiAlias = true
            }
            handleTimeView()
        }
    }

    /**
     * Removes any existing "coupon" child. Unless an activity is present, it then adds a coupon
     * list from the /shopping/coupon/list route into viewCouponLayoutClasses, passing goodsId (0
     * when the entity is null) and goodsType "classes".
     */
    private fun initCouponView() {
        val fragmentTransaction = childFragmentManager.beginTransaction()
        val fragment = childFragmentManager.findFragmentByTag("coupon")
        fragment?.apply {
            fragmentTransaction.remove(this)
        }
        if (grab != null || spike != null) {
            return
        }
        if (fragment == null || !fragment.isVisible) {
            val couponFragment = ARouter.getInstance().build("/shopping/coupon/list").navigation() as Fragment
            couponFragment.arguments = bundleOf("goodsId" to (bookDetailEntity?.id ?: 0L), "goodsType" to "classes")
            fragmentTransaction.replace(R.id.viewCouponLayoutClasses, couponFragment, "coupon")
                .show(couponFragment)
                .commit()
        }
    }

    /**
     * Puts a new FightFragment from the /movable/fight route into viewFightContentClasses,
     * replacing whatever is there; each grab event creates a fresh one.
     */
    private fun initFightContent(id: Long) {
        val fightFragment = ARouter.getInstance().build("/movable/fight").navigation() as FightFragment
        val bundle = bundleOf(
            "movableId" to id
        )
        fightFragment.arguments = bundle
        // The lambda reads fightListener when a selection happens, so a listener set after this
        // call still receives it.
        fightFragment.setOnSelectFightListener { entity ->
            fightListener?.invoke(entity)
        }
        childFragmentManager.beginTransaction()
            .replace(R.id.viewFightContentClasses, fightFragment, "fight")
            .show(fightFragment)
            .commit()

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.movable_frag_classes_desc, container, false)
    }

    /**
     * The order matters here. The entity is read before handleData and initWebPage use it.
     * Registering on the main thread delivers any sticky grab or spike event right away, before
     * handleData, so handleData keeps the activity price and initCouponView skips the coupons.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bookDetailEntity = arguments?.getParcelable("data")
        setStatusBarColor()
        EventBus.getDefault().register(this)
        handleData()
        initWebPage(bookDetailEntity!!)
        initCouponView()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * Ticks call handleTimeView, which dereferences view!!, so the timer is cancelled and the
     * subscriber unregistered before the view goes away.
     */
    override fun onDestroyView() {
        releaseTimer()
        EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }

    /**
     * Nulling the field lets startTimer, handleTimeView and onDestroyView call this repeatedly
     * without effect.
     */
    private fun releaseTimer() {
        timer?.cancel()
        timer = null
    }

    /**
     * Replaces the entity and redraws only the static texts; the web page and the coupon list are
     * not rebuilt.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun setData(bookEntity: ClassesInfoEvent<ClassesDetailEntity>) {
        bookDetailEntity = bookEntity.bookInfo
        handleData()
    }

    fun setFightListener(listener : (MovableFightEntity) -> Unit) {
        fightListener = listener
    }


    /**
     * Sticky, so an event posted before this fragment registered is still delivered at
     * registration.
     */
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
     * Remaining time is endTime - lastMillis - serverDiffTime, taken from grab when present and
     * from spike otherwise. When nothing is left, no timer is made. For example, end 12:00:00 with
     * adjusted now 11:59:30 gives 30000, so the timer runs for 31000 ms and ticks each second.
     */
    private fun startTimer() {
        releaseTimer()
        if (grab == null && spike == null) {
            return
        }
        // When grab is null and spike is not, spike's endTime is used.
        val totalTime = simpleDateFormat.parse(
            if (grab != null) grab!!.endTime else spike?.endTime?.orEmpty()
        ).time
        val startTime = grab?.run {
            this.lastMillis
        } ?: spike?.run {
            this.lastMillis
        } ?: System.currentTimeMillis()
        val serverDiffTime = grab?.run {
            this.serverDiffTime
        } ?: spike?.run {
            this.serverDiffTime
        } ?: 0L
        val lastTime = totalTime - startTime - serverDiffTime
        if (lastTime <= 0) {
            return
        }
        timer = object : CountDownTimer(lastTime + 1000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // advance the cached clock by the time passed since the countdown began
                val elapsed = totalTime - startTime - serverDiffTime + 1000 - millisUntilFinished
                // Writing lastMillis is what moves handleTimeView's clock; whichever of grab and
                // spike is non-null receives the new value.
                grab?.lastMillis = startTime + elapsed
                spike?.lastMillis = startTime + elapsed
                handleTimeView()
            }

            // Redraws once more after the last tick, using the lastMillis that tick stored.
            override fun onFinish() {
                handleTimeView()
            }
        }.start()
    }

    /**
     * Adds a new WebFragment into viewContainerClasses. Because commitNow runs synchronously, the
     * fragment is attached when this method returns.
     */
    private fun initWebPage(bookEntity: ClassesDetailEntity?) {
        webFragment = WebFragment()
        childFragmentManager.beginTransaction().apply {
            replace(R.id.viewContainerClasses, webFragment!!)
            this.show(webFragment!!)
            // The arguments are set before commitNow, as WebFragment reads them when its view is
            // created. An absent context is passed to the web page as an empty value.
            webFragment?.arguments = bundleOf("data" to (bookEntity?.context ?: ""))
            this.commitNow()
        }
    }
}
