/*
 * Shows a book's detail screen, opened through the /book/detail route with bookId, spikeId and
 * grabId extras. onCreate reads the ids, sets up the pager, attaches view-model observers and
 * button listeners from the handlers package, then asks BookDetailViewModel for the detail and for
 * exactly one kind of activity data (spike, grab or default). handleData builds the two pages from
 * bookEntity, which must already be set. showSpike and showGrab work out a server clock offset,
 * lay out the bottom buttons and post a sticky event, and a one-shot timer fires when the activity
 * starts or ends. createOrder turns the book and any current activity into a ConfirmOrder for the
 * order-creation route.
 */
package com.zallerel.hdf.book.ui.detail

import android.os.Bundle
import app.book.detail.handlers.*
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager
import cn.torlaro.common_imgload.extend.loadAsImg
import cn.torlaro.common_pay.core.PayModule
import cn.torlaro.module_arch.architecture.mvvm.BaseActivityMVVM
import cn.torlaro.module_arch.extend.schedulers
import cn.torlaro.module_arch.extend.toast
import cn.sharesdk.onekeyshare.OnekeyShare
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.flyco.tablayout.listener.CustomTabEntity
import com.zallerel.hdf.book.R
import com.zallerel.hdf.book.entity.BookDetailEntity
import com.zallerel.hdf.book.viewmodel.BookDetailViewModel
import com.zallerel.hdf.movable.entity.GrabEntity
import com.zallerel.hdf.movable.entity.MovableFightEntity
import com.zallerel.hdf.movable.entity.SpikeEntity
import com.zallerel.hdf.movable.event.ClassesInfoEvent
import com.zallerel.hdf.movable.event.ClassesMovableGrabEvent
import com.zallerel.hdf.movable.event.ClassesMovableSpikeEvent
import com.zallerel.module_public.entity.ConfirmOrder
import com.zallerel.module_public.entity.MovableRefreshEntity
import com.zallerel.module_public.entity.TabLayoutEntity
import com.zallerel.module_public.utils.releaseStatusBarColor
import com.zallerel.module_public.utils.setStatusBarColor
import com.blankj.utilcode.util.SizeUtils
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import kotlinx.android.synthetic.main.book_act_detail.*
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Locale
import java.util.concurrent.TimeUnit
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@Route(path = "/book/detail")
class BookDetailAct : BaseActivityMVVM() {

    /**
     * Built on first access from BookDetailViewModelProvider, so the first use in initListener or
     * loadData creates it.
     */
    val viewModel: BookDetailViewModel by lazy(BookDetailViewModelProvider(this))
    /**
     * Read with !! in initFragment, handleData and createOrder, so it must be set before any of
     * them runs.
     */
    var bookEntity: BookDetailEntity? = null

    /**
     * At most one of spike and grab is expected to be loaded; the handle*DataView methods return
     * early when theirs is null.
     */
    var spike: SpikeEntity? = null
    var grab: GrabEntity? = null

    /**
     * Stays 0 when the extra is missing, and loadData then skips the detail request.
     */
    var bookId = 0L
    private var spikeId = 0L
    private var grabId = 0L

    /**
     * Holds the single pending countdown; startMovableTimer and releaseMovableTimer keep it to at
     * most one subscription.
     */
    private var timerDisposable: Disposable? = null

    /**
     * Public flag for other code to set; onResume reloads once when it is true and then clears it.
     */
    var isRefresh = false
    private var pagerAdapter: FragmentStatePagerAdapter? = null

    private val pageList: MutableList<Fragment> = mutableListOf()

    /**
     * The pattern has no zone, so begin, end and server times are parsed in the device's default
     * time zone. Using one shared instance is fine only while every parse happens on the main
     * thread.
     */
    private val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.book_act_detail)
        setToolbar(toolbar)
        setStatusBarColor(this, toolbar)

        supportActionBar?.setDisplayShowTitleEnabled(false)
        // A missing id reads as 0, which every loader treats as absent because it checks for
        // values greater than 0.
        bookId = intent.getLongExtra("bookId", 0)
        spikeId = intent.getLongExtra("spikeId", 0)
        grabId = intent.getLongExtra("grabId", 0)
        // Registered before loading so refreshData can receive MovableRefreshEntity events;
        // onDestroy unregisters it.
        EventBus.getDefault().register(this)

        // The pager adapter is not set yet here, so currentItem is 0 and the bottom bar starts
        // visible with its 60dp margin.
        changeBottomTab()
        initTabLayout()
        initListener()
        loadData()

        // Payment callbacks are tied to this activity and taken off again in onDestroy.
        PayModule.setPayAliCallbackListener(this,AliPayResultListener(this))
        PayModule.setPayWeChatCallbackListener(this, WeChatPayResultListener(this))
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.book_share_menu, menu)
        return true
    }

    /**
     * Callbacks and the timer are released before unregistering from EventBus so nothing still
     * points to the destroyed activity.
     */
    override fun onDestroy() {
        PayModule.removeWeChatCallback(this)
        PayModule.removeAliCallback(this)
        // Sticky events posted by showSpike and showGrab stay in the default bus after this screen
        // closes; clearing them stops later subscribers from getting stale activity data.
        val spikeEvent = EventBus.getDefault().getStickyEvent(ClassesMovableSpikeEvent::class.java)
        if (spikeEvent != null) {
            EventBus.getDefault().removeStickyEvent(spikeEvent)
        }
        val grabEvent = EventBus.getDefault().getStickyEvent(ClassesMovableGrabEvent::class.java)
        if (grabEvent != null) {
            EventBus.getDefault().removeStickyEvent(grabEvent)
        }
        releaseMovableTimer()
        releaseStatusBarColor(this)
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

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.viewRightActionShare -> {
                // Sharing needs a non-empty viewUrl. Otherwise a toast is shown and the item falls
                // through to the superclass handler.
                if (bookEntity != null && !bookEntity?.viewUrl.isNullOrEmpty()) {
                    val shareShop = OnekeyShare().apply {
                        setTitle(bookEntity?.bookName)
                        setTitleUrl(bookEntity?.viewUrl ?: "http://www.book-shop.example")
                        setImageUrl("https://static.book-shop.example${bookEntity?.bookImg1}")
                        setUrl(bookEntity?.viewUrl ?: "http://www.book-shop.example")
                        setText(bookEntity?.characteristic ?: bookEntity?.bookName)
                    }
                    shareShop.show(this)
                    return true
                } else {
                    toast(this, "当前内容暂时不能分享")
                }
            }
        }
        return super.onOptionsItemSelected(item)
    }

    private fun initListener() {
        // Observers are bound to this activity's lifecycle and get the results of the load* calls
        // made in loadData and reloadMovableData.
        viewModel.grabData().observe(this, GrabObserver(this))
        viewModel.spikeData().observe(this, SpikeObserver(this))
        viewModel.detailData().observe(this, BookDetailObserver(this))

        viewBtnOnline.setOnClickListener(GoodsCardClickListener(this))
        viewBtnTel.setOnClickListener(CustomerServiceClickListener(this))
        viewBtnState.setOnClickListener(BookPurchaseClickListener(this))
        viewBtnSingleBuy.setOnClickListener(BookRetryClickListener(this))
        viewBtnFightBuy.setOnClickListener(BookAllTabClickListener(this))
    }

    private fun initTabLayout() {
        viewCommonTabLayout.setOnTabSelectListener(TabSelectListener(this))
        pagerAdapter = object : FragmentStatePagerAdapter(supportFragmentManager) {
            override fun getCount(): Int {
                return pageList.size
            }

            override fun getItem(position: Int): Fragment {
                return pageList[position]
            }

            // Returning POSITION_NONE makes the pager recreate every page on notifyDataSetChanged.
            // Without it, the fragments rebuilt by initFragment after a reload would not replace
            // the old ones.
            override fun getItemPosition(`object`: Any): Int {
                return POSITION_NONE
            }

        }
        viewPager.adapter = pagerAdapter

        // With only two pages this limit keeps both pages alive, so switching tabs does not
        // recreate them.
        viewPager.offscreenPageLimit = 3
        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                // The check keeps the tab and pager from updating each other in a loop when the
                // tab listener also moves the pager.
                if (viewCommonTabLayout.currentTab != position) {
                    viewCommonTabLayout.currentTab = position
                }
                changeBottomTab()
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })
    }

    /**
     * Each call resets the tab titles and rebuilds the page list from scratch: the description
     * fragment, then the appraise fragment from the /appraise/index route, keyed by bookId with
     * product type BOOK.
     */
    private fun initFragment() {
        val titleList = ArrayList<CustomTabEntity>()
        titleList.add(TabLayoutEntity("详情"))
        titleList.add(TabLayoutEntity("评价"))
        viewCommonTabLayout.setTabData(titleList)
        // Throws if bookEntity is still null.
        val fragment = BookDescFrag.newInstance(bookEntity!!).apply {
            setFightListener(BookDetailFightCallback(this@BookDetailAct))
        }
        pageList.clear()
        pageList.add(fragment)
        pageList.add(
            ARouter.getInstance().build("/appraise/index")
                .withLong("productId", bookEntity!!.bookId)
                .withString("productType", "BOOK")
                .withString("productName", bookEntity?.bookName ?: "")
                .withBoolean("hasAddAppraise", true)
                .navigation() as Fragment
        )
        pagerAdapter?.notifyDataSetChanged()
    }

    /**
     * The detail is requested only for a positive bookId, but activity data is always requested.
     */
    private fun loadData() {
        if (bookId > 0L) {
            viewModel.loadDetail(bookId)
        }
        loadMovableData()
    }

    /**
     * Spike takes precedence over grab. With neither id, the default request is made with 0 and
     * the book id.
     */
    private fun loadMovableData() {
        if (spikeId > 0L) {
            viewModel.loadSpike(spikeId, bookId)
        } else if (grabId > 0L) {
            viewModel.loadGrab(grabId, bookId)
        } else {
            viewModel.loadDefaultMovable(0, bookId)
        }
    }

    /**
     * Relies on bookEntity being set. It loads the header image, rebuilds the pages and broadcasts
     * the entity to any ClassesInfoEvent subscribers.
     */
    fun handleData() {
        viewImgHeader.loadAsImg("https://static.book-shop.example${bookEntity?.bookImg2 ?: ""}")
        initFragment()
        EventBus.getDefault().post(ClassesInfoEvent(bookEntity!!))
    }

    /**
     * Works out the grab state from the estimated server time at receipt, lastMillis plus
     * serverDiffTime: at or after end it is ended, before begin it is not started, otherwise it is
     * running. For example, estimated server now 10:00:05 and begin 10:30:00 gives a timer delay
     * of 1,795,000 ms.
     */
    fun handleGrabDataView() {
        val grabEntity = grab ?: return
        viewTvSinglePrice.text = "￥${bookEntity?.nowPrice ?: 0}"
        viewTvFightPrice.text = "￥${grabEntity.productPrice}"
        val endTime = simpleDateFormat.parse(grabEntity.endTime).time
        val beginTime = simpleDateFormat.parse(grabEntity.beginTime).time
        // Ended is final, so the bottom bar swaps to the state button and no further timer is
        // scheduled.
        if (grabEntity.lastMillis + grabEntity.serverDiffTime >= endTime) {
            viewBtnFightBuy.isEnabled = false
            viewTvFightBuyText.text = "已结束"

            // Both purchase buttons are hidden and only the state button stays visible.
            viewBtnFightBuy.visibility = View.GONE
            viewBtnSingleBuy.visibility = View.GONE
            viewBtnState.visibility = View.VISIBLE

            releaseMovableTimer()
        } else if (grabEntity.lastMillis + grabEntity.serverDiffTime < beginTime) {
            viewBtnFightBuy.isEnabled = false
            viewTvFightBuyText.text = "未开始"

            val surplusTime =
                beginTime - grabEntity.lastMillis - grabEntity.serverDiffTime
            // The timer fires when the activity starts.
            startMovableTimer(surplusTime)
        } else {
            val surplusTime =
                endTime - grabEntity.lastMillis - grabEntity.serverDiffTime
            // The timer fires when the activity ends.
            startMovableTimer(surplusTime)

            viewBtnFightBuy.isEnabled = true
            viewTvFightBuyText.setText(R.string.book_fight_buy)
        }
    }

    /**
     * Same three-state logic as handleGrabDataView. The struck-out price here comes from the
     * spike's originalProductPrice rather than the book's nowPrice.
     */
    fun handleSpikeDataView() {
        val spikeEntity = spike ?: return
        viewTvSinglePrice.text = "￥${spikeEntity.originalProductPrice}"
        viewTvFightPrice.text = "￥${spikeEntity.productPrice}"
        val endTime = simpleDateFormat.parse(spikeEntity.endTime).time
        val beginTime = simpleDateFormat.parse(spikeEntity.beginTime).time
        if (spikeEntity.lastMillis + spikeEntity.serverDiffTime >= endTime) {
            viewBtnFightBuy.isEnabled = false
            viewTvFightBuyText.text = "已结束"

            viewBtnFightBuy.visibility = View.GONE
            viewBtnSingleBuy.visibility = View.GONE
            viewBtnState.visibility = View.VISIBLE

            releaseMovableTimer()
        } else if (spikeEntity.lastMillis + spikeEntity.serverDiffTime < beginTime) {
            viewBtnFightBuy.isEnabled = false
            viewTvFightBuyText.text = "未开始"

            val surplusTime =
                beginTime - spikeEntity.lastMillis - spikeEntity.serverDiffTime
            startMovableTimer(surplusTime)
        } else {
            val surplusTime =
                endTime - spikeEntity.lastMillis - spikeEntity.serverDiffTime
            startMovableTimer(surplusTime)

            viewBtnFightBuy.isEnabled = true
            viewTvFightBuyText.text = "立刻抢购"
        }
    }

    /**
     * Cancels any earlier countdown first, so repeated state updates never leave two timers
     * running; after delay ms the emission goes to MovableReloadConsumer.
     */
    private fun startMovableTimer(delay: Long) {
        releaseMovableTimer()
        timerDisposable = schedulers(Observable.timer(delay, TimeUnit.MILLISECONDS))
            .subscribe(MovableReloadConsumer(this))
    }

    private fun releaseMovableTimer() {
        timerDisposable?.dispose()
        timerDisposable = null
    }

    /**
     * Runs on the main thread whenever a MovableRefreshEntity is posted; the event's fields are
     * not read.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshData(movable: MovableRefreshEntity) {
        reloadMovableData()
    }

    /**
     * Makes the same request choice as loadMovableData: spike first, then grab, then default.
     */
    fun reloadMovableData() {
        if (spikeId > 0L) {
            viewModel.loadSpike(spikeId, bookId)
        } else if (grabId > 0L) {
            viewModel.loadGrab(grabId, bookId)
        } else {
            viewModel.loadDefaultMovable(0, bookId)
        }
    }

    fun showSpike(spikeEntity: SpikeEntity) {
        // Records the device time at receipt and the server's offset from it. With device
        // 10:00:00.000 and server 10:00:05, serverDiffTime is 5000, so lastMillis + serverDiffTime
        // estimates the server clock.
        spikeEntity.lastMillis = System.currentTimeMillis()
        spikeEntity.serverDiffTime =
            simpleDateFormat.parse(spikeEntity.serverTime).time - spikeEntity.lastMillis
        viewBtnFightBuy.visibility = View.VISIBLE
        // A spike offers only the activity purchase, so the single-buy button and its price are
        // hidden.
        viewBtnSingleBuy.visibility = View.GONE
        viewBtnState.visibility = View.GONE
        viewTvFightPrice.visibility = View.VISIBLE
        viewTvSinglePrice.visibility = View.GONE
        handleSpikeDataView()
        // Sticky, so subscribers that register later still receive the latest spike; onDestroy
        // removes it.
        EventBus.getDefault().postSticky(ClassesMovableSpikeEvent(spikeId, spikeEntity))
    }

    fun showGrab(grabEntity: GrabEntity) {
        grabEntity.lastMillis = System.currentTimeMillis()
        grabEntity.serverDiffTime =
            simpleDateFormat.parse(grabEntity.serverTime).time - grabEntity.lastMillis
        viewBtnFightBuy.visibility = View.VISIBLE
        // A grab keeps both the single-buy and activity-buy options visible.
        viewBtnSingleBuy.visibility = View.VISIBLE
        viewBtnState.visibility = View.GONE
        viewTvFightPrice.visibility = View.VISIBLE
        viewTvSinglePrice.visibility = View.VISIBLE
        handleGrabDataView()
        EventBus.getDefault().postSticky(ClassesMovableGrabEvent(grabId, grabEntity))
    }

    /**
     * 底部按钮
     */
    private fun changeBottomTab() {
        // Only the first (detail) page shows the bottom bar. The 60dp bottom margin keeps the
        // pager from being covered by it; other pages drop the margin to 0.
        val position: Int = viewPager.currentItem
        val group: ViewPager = viewPager!!
        val lp = group.layoutParams as ViewGroup.MarginLayoutParams
        if (position == 0) {
            viewLayoutBottom.visibility = View.VISIBLE
            lp.bottomMargin = SizeUtils.dp2px(60f)
        } else {
            viewLayoutBottom.visibility = View.GONE
            lp.bottomMargin = SizeUtils.dp2px(0f)
        }
    }

    /**
     * Joins an existing group order: the order is marked as an activity order, isSpellMaster is 0,
     * and the group order number is passed on.
     */
    fun handleFight(entity: MovableFightEntity) {
        createOrder(true,0,entity.spellOrderNumber)
    }

    /**
     * 创建订单
     *
     * @param isMovable 是否为活动订单
     * @param isSpellMaster 是否为团长
     * @param spellOrderNumber 拼团订单号
     */
    fun createOrder(isMovable: Boolean, isSpellMaster: Int = 1, spellOrderNumber: String? = null) {
        // Stops before any !! below can throw when the detail has not loaded yet.
        if (bookEntity == null) {
            toast(this, "商品信息异常，不能创建订单")
            return
        }

        // Grab is checked before spike in all four choices, so if both were set the grab values
        // would be used throughout.
        val productId: Long = if (isMovable) {
            if (grab != null) grab!!.id
            else if (spike != null) spike!!.id
            else bookEntity!!.bookId
        } else {
            bookEntity!!.bookId
        }

        // Activity type codes: 1 for grab, 2 for spike, and 0 for a plain purchase or when no
        // activity data is loaded.
        val activityType = if (isMovable) {
            if (grab != null) {
                1
            } else if (spike != null) {
                2
            } else {
                0
            }
        } else {
            0
        }

        // With type 0 both prices come from the book; otherwise they come from the matching
        // activity entity.
        val originalPrice: Double = if (activityType == 0) {
            bookEntity!!.price
        } else {
            if (grab != null)
                grab!!.originalProductPrice
            else if (spike != null)
                spike!!.originalProductPrice
            else
                bookEntity!!.price
        }

        val nowPrice: Double = if (activityType == 0) {
            bookEntity!!.nowPrice
        } else {
            if (grab != null)
                grab!!.productPrice
            else if (spike != null)
                spike!!.productPrice
            else
                bookEntity!!.nowPrice
        }

        // Argument order follows the ConfirmOrder constructor, and the product type is fixed to
        // BOOK.
        val data = ConfirmOrder(
            productId,
            bookEntity!!.bookName,
            bookEntity!!.characteristic,
            bookEntity!!.bookImg1,
            nowPrice,
            activityType,
            "BOOK",
            isSpellMaster,
            spellOrderNumber,
            originalPrice,
            bookEntity!!.freight
        )

        ARouter.getInstance().build("/shopping/order/create")
            .withParcelable("data", data)
            .navigation()
    }
}
