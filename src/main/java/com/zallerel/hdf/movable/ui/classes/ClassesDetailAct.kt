/*
 * Shows a course's detail page and, when one applies, a timed spike or grab promotion with its buy
 * buttons, then opens order creation. onCreate reads the ids from the intent, sets up the tab
 * pager and LiveData observers, and asks ClassesDetailViewModel for the detail and promotion data.
 * handleData, showSpike and showGrab render the detail, grab and spike fields. The promotion
 * methods place the device clock on server time and start a single RxJava timer at the next start
 * or end boundary. createOrder builds a ConfirmOrder from those same fields.
 */
package com.zallerel.hdf.movable.ui.classes

import android.os.Bundle
import movable.classes.callbacks.*
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

import cn.torlaro.common_imgload.extend.loadAsImg
import cn.torlaro.common_pay.core.PayModule
import cn.torlaro.module_arch.architecture.mvvm.BaseActivityMVVM
import cn.torlaro.module_arch.extend.schedulers
import cn.torlaro.module_arch.extend.toast

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.zallerel.hdf.movable.R
import com.zallerel.hdf.movable.entity.ClassesDetailEntity
import com.zallerel.hdf.movable.entity.GrabEntity
import com.zallerel.hdf.movable.entity.MovableFightEntity
import com.zallerel.hdf.movable.entity.SpikeEntity
import com.zallerel.hdf.movable.event.ClassesInfoEvent
import com.zallerel.hdf.movable.event.ClassesMovableGrabEvent
import com.zallerel.hdf.movable.event.ClassesMovableSpikeEvent
import com.zallerel.hdf.movable.viewmodel.ClassesDetailViewModel
import com.zallerel.module_public.entity.ConfirmOrder
import com.zallerel.module_public.entity.MovableRefreshEntity
import com.zallerel.module_public.entity.TabLayoutEntity
import com.zallerel.module_public.utils.releaseStatusBarColor
import com.zallerel.module_public.utils.setStatusBarColor

import com.blankj.utilcode.util.SizeUtils

import io.reactivex.Observable
import io.reactivex.disposables.Disposable

import kotlinx.android.synthetic.main.movable_act_classes_detail.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import java.text.SimpleDateFormat
import java.util.Locale
import java.util.concurrent.TimeUnit

@Route(path = "/movable/classes/detail")
class ClassesDetailAct : BaseActivityMVVM() {

    /**
     * Zero means no id was passed, and then loadData skips loading the course detail.
     */
    var classesId = 0L      // 课程id
    private var spikeId = 0L        // 秒杀id
    private var grabId = 0L         // 抢购id
    /**
     * onResume reloads everything once when this flag is true, then clears it.
     */
    var isRefresh = false   // 是否需要刷新

    var detail: ClassesDetailEntity? = null // 课程详情
    var grab: GrabEntity? = null    // 抢购
    var spike: SpikeEntity? = null  // 秒杀

    /**
     * Parses the server's begin, end and server-time strings; SimpleDateFormat.parse throws
     * ParseException for any string not in this pattern.
     */
    private val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA)

    private var pagerAdapter: FragmentStatePagerAdapter? = null // viewPager适配器
    private val pageList = mutableListOf<Fragment>()            // viewPager集合

    /**
     * Holds the one pending promotion timer, so that it can be cancelled on restart or destroy.
     */
    private var timerDisposable: Disposable? = null

    /**
     * Created on first access, which happens in initListener and loadData, after setContentView.
     */
    val viewModel by lazy { ViewModelProvider(this).get(ClassesDetailViewModel::class.java) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.movable_act_classes_detail)
        // setContentView must run first, because the synthetic view properties such as toolbar
        // need the inflated layout.
        toolbar.let {
            setToolbar(it)
            supportActionBar?.setDisplayShowTitleEnabled(false)
            setStatusBarColor(it)
        }
        classesId = intent.getLongExtra("classesId", 0)
        spikeId = intent.getLongExtra("spikeId", 0)
        grabId = intent.getLongExtra("grabId", 0)

        EventBus.getDefault().register(this)

        // Runs before any paging, while viewPager.currentItem is 0, so the bottom buy bar starts
        // visible with its margin.
        changeBottomTab()
        initTabLayout()
        // Observers are attached here, before loadData issues the first requests.
        initListener()
        loadData()

        // Each pay callback is removed in onDestroy with the same activity key.
        PayModule.setPayAliCallbackListener(this, AliPayResultListener(this))
        PayModule.setPayWeChatCallbackListener(this, WeChatPayResultListener(this))
    }

    override fun onDestroy() {
        // The timer is disposed first, so no reload fires while the rest of teardown runs.
        releaseMovableTimer()
        PayModule.removeWeChatCallback(this)
        PayModule.removeAliCallback(this)

        // Sticky events stay in EventBus after this activity ends, so both promotion events are
        // removed here.
        EventBus.getDefault().getStickyEvent(ClassesMovableSpikeEvent::class.java)?.let {
            EventBus.getDefault().removeStickyEvent(it)
        }
        EventBus.getDefault().getStickyEvent(ClassesMovableGrabEvent::class.java)?.let {
            EventBus.getDefault().removeStickyEvent(it)
        }

        releaseStatusBarColor()
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

     override fun onResume() {
         super.onResume()
         if (isRefresh) {
             loadData()
             isRefresh = false
         }
     }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshData(movable: MovableRefreshEntity) {
        reloadMovableData()
    }

    private fun loadData() {
        if (classesId > 0) {
            viewModel.loadDetail(classesId)
        }
        loadMovableData()
    }

    /**
     * Spike has priority over grab; with neither id set, the default promotion is requested with 0
     * for the course.
     */
    private fun loadMovableData() {
        if (spikeId > 0) {
            viewModel.loadSpike(spikeId, classesId)
        } else if (grabId > 0) {
            viewModel.loadGrab(grabId, classesId)
        } else {
            viewModel.loadDefaultMovable(0, classesId)
        }
    }

    private fun initListener() {
        viewModel.getGrabData().observe(this, GrabObserver(this))
        viewModel.getSpikeData().observe(this, SpikeObserver(this))
        viewModel.getDetailData().observe(this, DetailDataObserver(this))
        viewBtnOnline.setOnClickListener(ShareClickListener(this))
        viewBtnTel.setOnClickListener(CallServiceClickListener(this))
        viewBtnState.setOnClickListener(ClassesCollapseClickListener(this))
        viewBtnSingleBuy.setOnClickListener(ClassesExpandClickListener(this))
        viewBtnFightBuy.setOnClickListener(ClassesPanelSwitchClickListener(this))
    }

    private fun initTabLayout() {
        viewCommonTabLayout.setOnTabSelectListener(ClassesTabSelectListener(this))
        // POSITION_NONE makes the adapter rebuild every page on notifyDataSetChanged, so a
        // fragment that initFragment replaces in pageList is really shown.
        pagerAdapter = object : FragmentStatePagerAdapter(supportFragmentManager) {
                override fun getCount(): Int = pageList.size
                override fun getItem(position: Int): Fragment = pageList[position]
                override fun getItemPosition(`object`: Any): Int = PagerAdapter.POSITION_NONE
            }
        viewPager.adapter = pagerAdapter
        viewPager.offscreenPageLimit = 3
        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            // Keeps the tab strip in step with swipes; the check avoids setting a tab that is
            // already current.
            override fun onPageSelected(position: Int) {
                if (viewCommonTabLayout.currentTab != position)
                    viewCommonTabLayout.currentTab = position
                changeBottomTab()
            }
        })
    }

    private fun changeBottomTab() {
        val index = viewPager.currentItem
        val params: ViewGroup.MarginLayoutParams = viewPager.layoutParams as ViewGroup.MarginLayoutParams
        // Only the first page shows the bottom buy bar, with a 60 dp bottom margin on the pager so
        // content is not hidden behind it.
        if (index == 0) {
            viewLayoutBottom.visibility = View.VISIBLE
            params.bottomMargin = SizeUtils.dp2px(60f)
        } else {
            viewLayoutBottom.visibility = View.GONE
            params.bottomMargin = SizeUtils.dp2px(0f)
        }
    }

    /**
     * Applies the same spike, grab, default priority as loadMovableData.
     */
    fun reloadMovableData() {
        if (spikeId > 0) {
            viewModel.loadSpike(spikeId, classesId)
        } else if (grabId > 0) {
            viewModel.loadGrab(grabId, classesId)
        } else {
            viewModel.loadDefaultMovable(0, classesId)
        }
    }

    private fun releaseMovableTimer() {
        timerDisposable?.dispose()
        timerDisposable = null
    }

    private fun startMovableTimer(delay: Long) {
        // Any earlier timer is disposed first, so at most one boundary timer is pending.
        releaseMovableTimer()
        val observable = Observable.timer(delay, TimeUnit.MILLISECONDS).schedulers()
        timerDisposable = observable.subscribe(ReloadMovableDataConsumer(this))
    }

    fun handleData() {
        // If logo2 is null, only the static host prefix is loaded.
        viewImgHeader.loadAsImg("https://static.school.example${detail?.logo2 ?: ""}")
        initFragment()
        // detail must already be set, or the !! throws; the same holds for initFragment.
        EventBus.getDefault().post(ClassesInfoEvent(detail!!))
    }

    private fun initFragment() {
        // Sets a single tab and a single description page, clearing pageList first so repeated
        // loads do not pile up fragments.
        viewCommonTabLayout.setTabData(arrayListOf(TabLayoutEntity(title = "详情")))
        val frag = ClassesDescFrag.newInstance(detail!!)
        frag.setFightListener(FightHandler(this))
        pageList.clear()
        pageList.add(frag)
        pagerAdapter?.notifyDataSetChanged()
    }

    fun showSpike(spike: SpikeEntity) {
        spike.apply {
            // serverDiffTime is server time minus device time at receipt. Example: server 10:00:05
            // and device 10:00:00 give +5000 ms, so lastMillis + serverDiffTime gives the server
            // clock.
            lastMillis = System.currentTimeMillis()
            serverDiffTime = simpleDateFormat.parse(serverTime).time - lastMillis
        }
        // A spike offers only the promotion button and price, so the single-buy button and the
        // state view are hidden.
        viewBtnFightBuy.visibility = View.VISIBLE
        viewBtnSingleBuy.visibility = View.GONE
        viewBtnState.visibility = View.GONE
        viewTvFightPrice.visibility = View.VISIBLE
        viewTvSinglePrice.visibility = View.GONE
        handleSpikeDataView()
        EventBus.getDefault().postSticky(ClassesMovableSpikeEvent(spikeId, spike))
    }

    private fun handleSpikeDataView() {
        // Reads the spike field, not the showSpike argument, so nothing here runs while that field
        // is null.
        spike?.let {
            viewTvSinglePrice.text = "￥${it.originalProductPrice}"
            viewTvFightPrice.text = "￥${it.productPrice}"

            val endTime = simpleDateFormat.parse(it.endTime).time
            val startTime = simpleDateFormat.parse(it.beginTime).time
            val localTime = it.lastMillis + it.serverDiffTime

            // Inside the window [begin, end), the timer waits until end. Example: end 10:30:00
            // with server now 10:00:05 gives 1,795,000 ms.
            if (startTime <= localTime && endTime > localTime) {
                startMovableTimer(endTime - it.lastMillis - it.serverDiffTime)
                viewBtnFightBuy.isEnabled = true
                viewTvFightBuyText.text = "立刻抢购"
            }
            else if (it.lastMillis + it.serverDiffTime >= endTime) {
                viewBtnFightBuy.isEnabled = false
                viewTvFightBuyText.text = "已结束"
                viewBtnFightBuy.visibility = View.GONE
                viewBtnSingleBuy.visibility = View.GONE
                viewBtnState.visibility = View.VISIBLE
                releaseMovableTimer()
            }
            else {
                viewBtnFightBuy.isEnabled = false
                viewTvFightBuyText.text = "未开始"
                startMovableTimer(startTime - it.lastMillis - it.serverDiffTime)
            }
        }
    }

    fun showGrab(grab: GrabEntity) {
        grab.apply {
            lastMillis = System.currentTimeMillis()
            serverDiffTime = simpleDateFormat.parse(serverTime).time - lastMillis
        }
        viewBtnFightBuy.visibility = View.VISIBLE
        // Unlike a spike, a grab keeps the single-buy button and price visible next to the
        // promotion.
        viewBtnSingleBuy.visibility = View.VISIBLE
        viewBtnState.visibility = View.GONE
        viewTvFightPrice.visibility = View.VISIBLE
        viewTvSinglePrice.visibility = View.VISIBLE
        handleGrabDataView()
        EventBus.getDefault().postSticky(ClassesMovableGrabEvent(grabId, grab))
    }

    private fun handleGrabDataView() {
        grab?.let {
            // The single price comes from the course detail, or 0 if that detail is not loaded
            // yet.
            viewTvSinglePrice.text = "￥${detail?.currentprice ?: 0}"
            viewTvFightPrice.text = "￥${it.productPrice}"

            val endTime = simpleDateFormat.parse(it.endTime).time
            val startTime = simpleDateFormat.parse(it.beginTime).time
            val localTime = it.lastMillis + it.serverDiffTime

            // Uses the same three-way window logic as handleSpikeDataView, with grab's own button
            // text.
            if (startTime <= localTime && endTime > localTime) {
                startMovableTimer(endTime - it.lastMillis - it.serverDiffTime)
                viewBtnFightBuy.isEnabled = true
                viewTvFightBuyText.setText(R.string.book_fight_buy)
            }
            else if (it.lastMillis + it.serverDiffTime >= endTime) {
                viewBtnFightBuy.isEnabled = false
                viewTvFightBuyText.text = "已结束"
                viewBtnFightBuy.visibility = View.GONE
                viewBtnSingleBuy.visibility = View.GONE
                viewBtnState.visibility = View.VISIBLE
                releaseMovableTimer()
            } else {
                viewBtnFightBuy.isEnabled = false
                viewTvFightBuyText.text = "未开始"
                startMovableTimer(startTime - it.lastMillis - it.serverDiffTime)
            }
        }
    }

    fun handleFight(it: MovableFightEntity) {
        // Passes 0 as type together with the entity's spellOrderNumber, whereas the default
        // createOrder call passes 1 and null.
        createOrder(true, 0, it.spellOrderNumber)
    }

    fun createOrder(isMovable: Boolean, isSpellMaster: Int = 1, spellOrderNumber: String? = null) {
        val data = detail

        if (data == null) {
            toast("商品信息异常，不能创建订单")
            return
        }

        // With isMovable, grab wins over spike, and the course id is used when neither is loaded.
        // Example: grab null and spike set give spike.id with activityType 2.
        val commodityId = if (isMovable) grab?.id ?: spike?.id ?: data.id else data.id
        val activityType : Int = if (isMovable) (grab?.let { 1 } ?: spike?.let { 2 } ?: 0) else 0
        // With no activity, currentPrice takes sourceprice and commodityPrice takes currentprice.
        // With an activity, they take the promotion's original and promotion prices, falling back
        // to the course values.
        val currentPrice: Double = if (activityType == 0) data.sourceprice else grab?.originalProductPrice ?: spike?.originalProductPrice ?: data.sourceprice
        val commodityPrice: Double = if (activityType == 0) data.currentprice else grab?.productPrice ?: spike?.productPrice ?: data.currentprice

        ARouter.getInstance().build("/shopping/order/create").withParcelable(
            "data",
            ConfirmOrder(
                commodityId = commodityId,
                commodityName = data.name,
                commodityDesc = data.characteristic,
                commodityLogo = data.logo1,
                commodityPrice = commodityPrice,
                activityType = activityType,
                commodityType = "CLASSES",
                type = isSpellMaster,
                spellOrderSerialNumber = spellOrderNumber,
                currentPrice = currentPrice
            )
        ).navigation()
    }

}
