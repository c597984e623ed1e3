/*
 * Shows the detail screen for one live course, with its price, its buy or enter-room button and
 * three tab pages. On start it reads the course, lesson, spike and grab ids from the intent and
 * asks the presenter for the course detail and one promotion. Results return through
 * resultCourseDetail, resultSpike and resultGrab. These share the courseLiveDetail, spike and grab
 * fields, so whichever arrives first waits for, or replays, the other. Each promotion view
 * compares server-corrected time with its begin and end times and sets a one-shot timer that
 * reloads the promotion at the next boundary. Sticky EventBus events hand the detail and promotion
 * to the child pages and are cleared in onDestroy.
 */
package cn.torlaro.module_live.ui.live

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.viewpager.widget.ViewPager
import cn.torlaro.common_imgload.extend.loadAsImg
import cn.torlaro.common_pay.core.PayAliPayListener
import cn.torlaro.common_pay.core.PayModule
import cn.torlaro.common_pay.core.PayWeChatListener
import cn.torlaro.module_arch.architecture.mvp.BaseActivityMvp
import cn.torlaro.module_arch.extend.schedulers
import cn.torlaro.module_arch.extend.toast
import cn.torlaro.module_live.R
import cn.torlaro.module_live.base.LiveInfoEvent
import cn.torlaro.module_live.entity.CourseLiveDetail
import cn.torlaro.module_live.event.LiveMovableGrabEvent
import cn.torlaro.module_live.event.LiveMovableSpikeEvent
import cn.torlaro.module_live.net.LiveUrlConstants
import cn.sharesdk.onekeyshare.OnekeyShare
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.flyco.tablayout.listener.OnTabSelectListener
import com.google.android.material.appbar.AppBarLayout
import com.zallerel.hdf.live_login.LiveLoginActivity
import com.zallerel.hdf.movable.entity.GrabEntity
import com.zallerel.hdf.movable.entity.MovableFightEntity
import com.zallerel.hdf.movable.entity.SpikeEntity
import com.zallerel.module_public.entity.ConfirmOrder
import com.zallerel.module_public.entity.MovableRefreshEntity
import com.zallerel.module_public.entity.TabLayoutEntity
import com.zallerel.module_public.module_service.IUserService
import com.zallerel.module_public.utils.releaseStatusBarColor
import com.zallerel.module_public.utils.setStatusBarColor
import com.m7.imkfsdk.entity.GoodsCardEntity
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.IntentUtils
import com.gyf.immersionbar.ImmersionBar
import app.push.PushManager
import app.wechat.service.WeChatCustomerServiceHelper
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import kotlinx.android.synthetic.main.module_live_activity_live_detail_new.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * Registered under an ARouter path so other modules can open it by path. As the contract view, it
 * receives the presenter's results through resultCourseDetail, resultSpike, resultGrab and
 * showError.
 */
@Route(path = "/live/detail")
class LiveDetailActivityNew : BaseActivityMvp<LiveDetailContract.View, LiveDetailContract.Presenter>(),
    LiveDetailContract.View {
    companion object {
        /**
         * Puts only courseId and kpointId in the intent. onCreate then reads spikeId and grabId as
         * 0, so no promotion id is set from this helper.
         */
        fun start(context: Context, courseId: Long, kpointId: Long = -1) {
            val intent = Intent(context, LiveDetailActivityNew::class.java)
            intent.putExtra("courseId", courseId)
            intent.putExtra("kpointId", kpointId)
            context.startActivity(intent)
        }
    }

    /**
     * Read once, lazily. It is 0 when nobody is logged in and keeps that value for the whole life
     * of the activity, even if a user logs in later.
     */
    private val userId by lazy {
        ARouter.getInstance().navigation(IUserService::class.java).getCurrentUser()?.id ?: 0L
    }

    /**
     * Scoped to this activity. A successful sign through it is what opens the live room in the
     * resultSign observer.
     */
    private val signViewModel by lazy {
        ViewModelProviders.of(this).get(LiveSignViewModel::class.java)
    }

    /**
     * Set by the payment callbacks and consumed in onResume, so returning from a finished payment
     * reloads the course and its purchase state.
     */
    private var isRefresh: Boolean = false

    private var courseLiveDetail: CourseLiveDetail? = null

    /**
     * Parses the promotion's beginTime, endTime and serverTime strings into epoch milliseconds.
     */
    private val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA)
    /**
     * Holds at most one pending reload timer, because startMovableTimer disposes the previous one
     * before it stores a new one.
     */
    private var timerDisposable: Disposable? = null

    /**
     * A positive spikeId or grabId chooses which promotion is requested, and 0 means none. The
     * spike and grab fields keep the last entity fetched, and createOrder reads the grab before
     * the spike.
     */
    private var spikeId: Long = 0
    private var grabId: Long = 0
    private var spike: SpikeEntity? = null
    private var grab: GrabEntity? = null

    /**
     * A value of -1 means no lesson is preselected. initFragment passes it to the directory page
     * once and then resets it.
     */
    private var kpointId: Long = -1
    private var courseId: Long = -1

    private var pagerAdapter: FragmentPagerAdapter? = null

    /**
     * The adapter's backing list, cleared and refilled by initFragment each time the course or
     * promotion view is rebuilt.
     */
    private val pageList = mutableListOf<Fragment>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.module_live_activity_live_detail_new)
        courseId = intent.getLongExtra("courseId", -1L)
        kpointId = intent.getLongExtra("kpointId", -1L)
        spikeId = intent.getLongExtra("spikeId", 0L)
        grabId = intent.getLongExtra("grabId", 0L)


        // Registered before any data loads so refreshData can receive MovableRefreshEntity events.
        // It is unregistered at the end of onDestroy.
        EventBus.getDefault().register(this)

        setToolbar(toolbar)
        setStatusBarColor(this, toolbar)


        // At full expansion (offset 0) the status bar gets dark text and the window background.
        // Once the bar has collapsed 300 px or more it turns the primary color. Offsets in between
        // change nothing; for example, -150 keeps whichever color was set last.
        viewAppBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->

            if (verticalOffset >= 0) {
                val immersionBar = ImmersionBar.with(this)
                immersionBar.statusBarDarkFont(true)
                immersionBar.init()
                viewAppBarLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.windowBackground))
            }

            if (verticalOffset <= -300) {
                viewAppBarLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.colorPrimary))
            }
        })


        // The adapter is not yet attached here, so currentItem is 0, the bottom bar shows and the
        // pager gets a 60 dp bottom margin.
        changeBottomTab()

        // Sets pagerAdapter, which initFragment later notifies. If that notify ran before this
        // point, the safe call would skip it.
        initTabLayout()

        initListener()

        loadData()

        // Both payment listeners only raise isRefresh; the actual reload waits for onResume. The
        // Alipay listener reacts only to result code 9000. The WeChat listener reacts only to a
        // non-null response with errCode 0.
        PayModule.setPayAliCallbackListener(this, object : PayAliPayListener {
            override fun onPayAliResult(code: Int, resultStatus: String?) {
                if (code == 9000) {
                    isRefresh = true
                }
            }
        })
        PayModule.setPayWeChatCallbackListener(this, object : PayWeChatListener {
            override fun onWeChatPayResult(tag: Any, code: Int, baseResp: BaseResp?) {
                if (baseResp != null && baseResp.errCode == 0) {
                    isRefresh = true
                }
            }
        })
    }

    /**
     * Course detail is requested only for a positive courseId, but a promotion is always
     * requested. If the screen is opened with only a promotion id, resultSpike or resultGrab
     * supplies the course id from the promotion's productId.
     */
    private fun loadData() {
        if (courseId > 0) {
            presenter?.getCourseDetail(userId, courseId)
        }
        loadMovableData()
    }

    /**
     * Spike takes priority over grab. With neither id, getMovable is asked with 0 and the course
     * id.
     */
    private fun loadMovableData() {
        if (spikeId > 0) {
            presenter?.getSpike(spikeId, courseId)
        } else if (grabId > 0) {
            presenter?.getGrab(grabId, courseId)
        } else {
            presenter?.getMovable(0, courseId)
        }
    }

    /**
     * Emits once after delay milliseconds and then re-requests the promotion, so the view switches
     * from not-started to running or from running to ended. For example, a delay of 30000 reloads
     * 30 s later.
     */
    private fun startMovableTimer(delay: Long) {
        releaseMovableTimer()

        timerDisposable = Observable.timer(
            delay,
            TimeUnit.MILLISECONDS
        ).schedulers().subscribe {
            reloadMovableData()
        }
    }

    /**
     * Uses the same branching as loadMovableData. It is called by the boundary timer and by
     * refreshData.
     */
    private fun reloadMovableData() {
        if (spikeId > 0) {
            presenter?.getSpike(spikeId, courseId)
        } else if (grabId > 0) {
            presenter?.getGrab(grabId, courseId)
        } else {
            presenter?.getMovable(0, courseId)
        }
    }

    private fun initTabLayout() {
        // The tab layout and the pager drive each other. The inequality checks on both sides stop
        // each update from bouncing back.
        viewCommonTabLayout.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                if (viewPager.currentItem != position) {
                    viewPager.currentItem = position
                }
            }

            override fun onTabReselect(position: Int) {
            }
        })
        // getItemId returns the identity hash of each fragment, so a freshly built fragment gets a
        // new id, and FragmentPagerAdapter creates it instead of reusing the page it stored under
        // the old id. POSITION_NONE makes notifyDataSetChanged drop and rebuild every page.
        pagerAdapter = object : FragmentPagerAdapter(supportFragmentManager) {
            override fun getItem(position: Int): Fragment {
                return pageList[position]
            }

            override fun getCount(): Int {
                return pageList.size
            }

            override fun getItemId(position: Int): Long {
                return System.identityHashCode(pageList[position]).toLong()
            }

            override fun getItemPosition(`object`: Any): Int {
                return POSITION_NONE
            }
        }
        viewPager.adapter = pagerAdapter
        // A limit of 3 keeps all three tab pages alive while the user swipes between them.
        viewPager.offscreenPageLimit = 3
        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                if (viewCommonTabLayout.currentTab != position) {
                    viewCommonTabLayout.currentTab = position
                }
                // The bottom buy bar belongs to the first page only, so every page change
                // re-evaluates it.
                changeBottomTab()
            }
        })
    }

    private fun initListener() {
        // Sends a goods card for the course to customer service. A guest gets a generated id and a
        // nickname ending in the current epoch milliseconds.
        viewBtnOnline.setOnClickListener {
            val user =
                ARouter.getInstance().navigation(IUserService::class.java)
                    .getCurrentUser()
            val detail = this.courseLiveDetail
            val productName = detail?.name
            var nickname = user?.nickname
            var userid = user?.id?.toString() ?: ""
            if (user == null) {
                userid = PushManager.GuestIdGenerator.generate()
                nickname = "游客" + Date().time
            }

            val goodsCardEntity = GoodsCardEntity(
                "https://static.site.example${this@LiveDetailActivityNew.courseLiveDetail?.logo ?: ""}",
                productName ?: "",
                this@LiveDetailActivityNew.courseLiveDetail?.title ?: "",
                this@LiveDetailActivityNew.courseLiveDetail?.currentPrice?.let {
                    // The price string is parsed as a decimal and rounded half-up to two places.
                    // For example, 12.345 becomes "12.35" and 99.5 becomes "99.50".
                    BigDecimal(it.toString()).setScale(2, RoundingMode.HALF_UP).toPlainString()
                } ?: "",
                "",
                nickname ?: "",
                userid,
                user?.avatar ?: ""
            )

            WeChatCustomerServiceHelper.openChatWithCard(
                this@LiveDetailActivityNew,
                goodsCardEntity
            )
        }
        // Opens the dialer with the number filled in, without placing the call.
        viewBtnTel.setOnClickListener {
            startActivity(IntentUtils.getDialIntent("010-00000000"))
        }

        // Places a regular order while the course is loaded and not yet owned. Otherwise,
        // including before the detail arrives, it tries to enter the live room.
        viewBtnState.setOnClickListener {
            if (this.courseLiveDetail != null && !this.courseLiveDetail!!.isOk) {
                createOrder(false)
                return@setOnClickListener
            }
            toLive()
        }

        // Regular purchase with activity type 0. It does nothing until the detail is loaded or
        // once the course is owned.
        viewBtnSingleBuy.setOnClickListener {
            if (this.courseLiveDetail != null && !this.courseLiveDetail!!.isOk) {
                createOrder(false)
            }
        }

        // Promotional order with isSpellMaster 1 and no order number. handleFight instead passes 0
        // and the number carried by the event.
        viewBtnFightBuy.setOnClickListener {
            if (this.courseLiveDetail != null && !this.courseLiveDetail!!.isOk) {
                createOrder(true, 1)
            }
        }

        signViewModel.resultError.observe(this, Observer {
            showErrorMessage(it)
        })

        // Runs after signViewModel.sign succeeds. It re-checks the live list and the user because
        // they may have changed since toLive, then always joins the first live entry.
        signViewModel.resultSign.observe(this, Observer {
            val liveId = this.courseLiveDetail?.livingList
            if (liveId.isNullOrEmpty()) {
                toast(this, "没有正在进行中的直播")
                return@Observer
            }
            val user = ARouter.getInstance().navigation(IUserService::class.java).getCurrentUser()
            if (user == null) {
                toast(this, "登录信息异常，请登录")
                return@Observer
            }
            // For example, the mobile 12345678901 has indices 4 to 6 replaced, which gives
            // "1234****8901".
            LiveLoginActivity.startLive(
                this,
                user.id,
                // Without a nickname, show the mobile number with its middle digits masked
                if (user.nickname.isEmpty()) user.mobile.replaceRange(4, 7, "****") else user.nickname,
                LiveUrlConstants.CC_ID,
                liveId[0].roomId ?: "",
                liveId[0].liveToken,
                this.courseLiveDetail?.id.toString()
            )
        })
    }


    /**
     * A live entry and a logged-in user are both required before signing. The sign call sends the
     * course id, the user id, the first entry's towLiveId and two zeros, and resultSign then opens
     * the room.
     */
    private fun toLive() {
        val livingList = this.courseLiveDetail?.livingList
        if (livingList.isNullOrEmpty()) {
            toast(this, "没有正在进行中的直播")
            return
        }
        val user = ARouter.getInstance().navigation(IUserService::class.java).getCurrentUser()
        if (user == null) {
            toast(this, "登录信息异常，请登录")
            return
        }
        signViewModel.sign(
            this.courseLiveDetail!!.id,
            user.id, livingList[0].towLiveId, 0, 0
        )
    }

    /**
     * Requires courseLiveDetail to be set, because every branch dereferences it with !!. For a
     * promotional order, the goods id is the grab id, then the spike id, then the course id. The
     * prices follow the same order. For example, a grab with originalProductPrice 199 and
     * productPrice 99 gives type 1, original 199 and current 99. A regular order uses the course's
     * currentPrice for both prices. The order is handed to the order-creation route as a parcel
     * with product type "LIVE".
     */
    private fun createOrder(isMovable: Boolean, isSpellMaster: Int = 1, spellOrderNumber: String? = null) {
        val detail = this.courseLiveDetail
        val goodsId = if (isMovable) {
            grab?.id ?: spike?.id ?: detail!!.id
        } else detail!!.id
        // 1 = grab, 2 = spike, 0 = regular purchase
        val activityType = if (isMovable) {
            if (grab != null) {
                1
            } else if (spike != null) {
                2
            } else {
                0
            }
        } else 0
        val originalPrice = if (activityType != 0) {
            grab?.originalProductPrice ?: spike?.originalProductPrice ?: detail!!.currentPrice
        } else detail!!.currentPrice
        val currentPrice = if (activityType != 0) {
            grab?.productPrice ?: spike?.productPrice ?: detail!!.currentPrice
        } else detail!!.currentPrice

        val order = ConfirmOrder(
            goodsId, detail!!.name ?: "",
            detail.characteristic ?: "",
            detail.logo, currentPrice,
            activityType, "LIVE",
            isSpellMaster,
            spellOrderNumber, originalPrice
        )
        ARouter.getInstance().build("/shopping/order/create")
            .withParcelable("data", order).navigation()
    }

    /**
     * Joins an existing group order by passing its spellOrderNumber with isSpellMaster 0.
     */
    private fun handleFight(entity: MovableFightEntity) {
        createOrder(true, 0, entity.spellOrderNumber)
    }

    /**
     * current is the server time at fetch, which is the device time at fetch plus serverDiffTime.
     * For example, with begin 10:00:00, end 11:00:00 and current 09:59:30, the button shows not
     * started and the timer is set for 30000 ms. With current 10:30:00, the promotion is running
     * and the timer is set for 1800000 ms to reach the end.
     */
    private fun handleSpikeDataView() {
        spike?.let {
            viewTvSinglePrice.text = "￥${it.originalProductPrice}"
            viewTvFightPrice.text = "￥${it.productPrice}"

            val time = simpleDateFormat.parse(it.endTime).time
            val startTime = simpleDateFormat.parse(it.beginTime).time
            val current = it.lastMillis + it.serverDiffTime
            when {
                startTime > current && current < time -> {
                    viewBtnFightBuy.isEnabled = false
                    viewTvFightBuyText.text = "未开始"
                    startMovableTimer(startTime - it.lastMillis - it.serverDiffTime)
                }
                current >= time -> {
                    viewBtnFightBuy.isEnabled = false
                    viewTvFightBuyText.text = "已结束"
                    viewBtnFightBuy.visibility = View.GONE
                    viewBtnSingleBuy.visibility = View.GONE
                    viewBtnState.visibility = View.VISIBLE
                    releaseMovableTimer()
                }
                else -> {
                    startMovableTimer(time - it.lastMillis - it.serverDiffTime)
                    viewBtnFightBuy.isEnabled = true
                    viewTvFightBuyText.text = "秒杀抢购"
                }
            }
        }
        // Runs after the promotion state is set, so handlerData's checks can still hide the
        // promotion buttons or disable purchase: an owned course hides them, and a non-zero isSale
        // disables buying.
        handlerData()
    }

    /**
     * Follows the same three-state timing as handleSpikeDataView. The single price comes from the
     * course's currentPrice (0 before the detail loads), and the running-state label comes from a
     * string resource.
     */
    private fun handleGrabDataView() {
        grab?.let {
            viewTvSinglePrice.text = "￥${this.courseLiveDetail?.currentPrice ?: 0}"
            viewTvFightPrice.text = "￥${it.productPrice}"

            val time = simpleDateFormat.parse(it.endTime).time
            val startTime = simpleDateFormat.parse(it.beginTime).time
            val current = it.lastMillis + it.serverDiffTime
            when {
                startTime > current && current < time -> {
                    viewBtnFightBuy.isEnabled = false
                    viewTvFightBuyText.text = "未开始"
                    startMovableTimer(startTime - it.lastMillis - it.serverDiffTime)
                }
                current >= time -> {
                    viewBtnFightBuy.isEnabled = false
                    viewTvFightBuyText.text = "已结束"
                    viewBtnFightBuy.visibility = View.GONE
                    viewBtnSingleBuy.visibility = View.GONE
                    viewBtnState.visibility = View.VISIBLE
                    releaseMovableTimer()
                }
                else -> {
                    startMovableTimer(time - it.lastMillis - it.serverDiffTime)
                    viewBtnFightBuy.isEnabled = true
                    viewTvFightBuyText.setText(R.string.live_fight_buy)
                }
            }

        }
        handlerData()
    }


    /**
     * Rebuilds the pages and reloads the header image on every call. It posts the current detail,
     * which may still be null, as a sticky event so pages created later still receive it.
     */
    private fun handlerData() {
        initFragment()
        viewTopBackground.loadAsImg(
            "https://static.site.example${this.courseLiveDetail?.logo2}",
            R.drawable.image_placeholder_default, R.drawable.image_placeholder_default
        )
        EventBus.getDefault().postSticky(LiveInfoEvent(this.courseLiveDetail))
        if (courseLiveDetail != null) {
            if (courseLiveDetail!!.isOk) {
                viewBtnFightBuy.visibility = View.GONE
                viewBtnSingleBuy.visibility = View.GONE
                viewBtnState.visibility = View.VISIBLE
                viewBtnState.text = getString(R.string.to_live_room)
                viewBtnState.setBackgroundColor(
                    ContextCompat.getColor(
                        this,
                        R.color.state_ok
                    )
                )
            } else {

                // For example, a currentPrice of 99.5 shows as "￥99.50" followed by the buy-now
                // text.
                viewBtnState.text =
                    "￥" + BigDecimal(courseLiveDetail!!.currentPrice.toString()).setScale(
                        2,
                        RoundingMode.HALF_UP
                    ).toPlainString() + " " + getString(R.string.buy_now)
                viewBtnState.setBackgroundColor(
                    ContextCompat.getColor(
                        this,
                        R.color.state_warning
                    )
                )
            }
            // Checked after the owned branch, so a course that is not on sale always ends with a
            // visible but disabled state button, whether or not it is owned.
            if (courseLiveDetail!!.isSale != 0) {
                viewBtnSingleBuy.visibility = View.GONE
                viewBtnFightBuy.visibility = View.GONE
                viewBtnState.visibility = View.VISIBLE
                viewBtnState.text = "暂不可购买"
                viewBtnState.isEnabled = false
            }
        }

        Handler().postDelayed({
            getSweetDialog()?.dismissWithAnimation()
        }, 200)
    }

    /**
     * Builds the three tab titles and the matching detail, directory and appraise pages in the
     * same order. The appraise page comes from the ARouter route.
     */
    private fun initFragment() {//CommonTabLayout

        val toolData1 = TabLayoutEntity("直播详情")
        val toolData2 = TabLayoutEntity("直播目录")
        val toolData3 = TabLayoutEntity("直播评价")

        viewCommonTabLayout.setTabData(arrayListOf(toolData1, toolData2, toolData3))

        val directoryFragment = LiveDirectoryFragment.getInstance(kpointId = kpointId)
        // Only the first directory page opens the lesson from the intent.
        kpointId = -1L
        val detailFragment = LiveDescFragment.getInstance()
        pageList.clear()
        pageList.add(detailFragment)
        pageList.add(directoryFragment)
        directoryFragment.setOnCreateOrderListener { createOrder(true) }
        detailFragment.setFightListener { handleFight(it) }

        // A review may be added when the course is owned or when its price is 0 or below; for
        // example, a free course with price 0 gives true.
        val hasAddAppraise = if (courseLiveDetail != null && courseLiveDetail!!.isOk) {
            true
        } else {
            courseLiveDetail!!.currentPrice <= 0
        }
        val fragment = ARouter.getInstance().build("/appraise/index")
            .withLong("productId", this.courseId)
            .withString("productType", "LIVE")
            .withString("productName", this.courseLiveDetail?.name ?: "")
            .withBoolean("hasAddAppraise", hasAddAppraise)
            .navigation() as Fragment

        pageList.add(fragment)
        pagerAdapter?.notifyDataSetChanged()
    }


    /**
     * Shows the bottom bar and reserves 60 dp below the pager only on the first page. Other pages
     * hide the bar and drop the margin to 0.
     */
    private fun changeBottomTab() {
        val currentItem = viewPager.currentItem
        val params = viewPager.layoutParams as ViewGroup.MarginLayoutParams
        if (currentItem == 0) {
            viewLayoutBottom.visibility = View.VISIBLE
            params.bottomMargin = SizeUtils.dp2px(60f)
        } else {
            viewLayoutBottom.visibility = View.GONE
            params.bottomMargin = SizeUtils.dp2px(0f)
        }
    }


    override fun onResume() {
        super.onResume()
        // The flag is cleared after the reload, so each finished payment triggers only one
        // refresh.
        if (isRefresh) {
            loadData()
            isRefresh = false
        }
    }


    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.live_menu_share, menu)
        return true
    }

    /**
     * Shares only when the course has a non-empty viewUrl. The text falls back to the name when
     * characteristic is null. In every other case, including before the detail loads, it shows a
     * toast and falls through to the default handling.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.viewRightActionShare) {
            this.courseLiveDetail?.run {
                val url = viewUrl
                if (!url.isNullOrEmpty()) {
                    val oks = OnekeyShare()
                    oks.setTitle(this@LiveDetailActivityNew.courseLiveDetail?.name)
                    oks.setTitleUrl(
                        this@LiveDetailActivityNew.courseLiveDetail?.viewUrl ?: "http://www.site.example"
                    )
                    oks.setImageUrl(
                        "https://static.site.example" + this@LiveDetailActivityNew.courseLiveDetail?.logo1
                    )
                    oks.setUrl(this@LiveDetailActivityNew.courseLiveDetail?.viewUrl ?: "http://www.site.example")
                    oks.setText(this@LiveDetailActivityNew.courseLiveDetail?.characteristic ?: this@LiveDetailActivityNew.courseLiveDetail?.name)

                    oks.show(this@LiveDetailActivityNew)
                    return true
                }
            }
            toast(this@LiveDetailActivityNew, "当前内容暂时不能分享")
        }
        return super.onOptionsItemSelected(item)
    }


    /**
     * Removes the payment callbacks, the timer and the sticky detail and promotion events, so a
     * later screen cannot pick up this course's stale data. EventBus is unregistered last.
     */
    override fun onDestroy() {
        PayModule.removeWeChatCallback(this)
        PayModule.removeAliCallback(this)
        releaseMovableTimer()
        val stickyEvent = EventBus.getDefault().getStickyEvent(LiveMovableSpikeEvent::class.java)
        stickyEvent?.run { EventBus.getDefault().removeStickyEvent(this) }
        val grabStickyEvent = EventBus.getDefault().getStickyEvent(LiveMovableGrabEvent::class.java)
        grabStickyEvent?.run { EventBus.getDefault().removeStickyEvent(this) }
        EventBus.getDefault().removeStickyEvent(LiveInfoEvent::class.java)
        releaseStatusBarColor(this)
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    override fun initPresenter(): LiveDetailContract.Presenter = LiveDetailPresenter()


    /**
     * Any MovableRefreshEntity event re-requests the promotion on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshData(movable: MovableRefreshEntity) {
        reloadMovableData()
    }

    private fun releaseMovableTimer() {
        timerDisposable?.dispose()
        timerDisposable = null
    }

    /**
     * Stores the detail and rebuilds the view. It then replays any promotion that arrived while
     * the detail was missing, which resultSpike and resultGrab store before requesting the detail.
     */
    override fun resultCourseDetail(courseLiveDetail: CourseLiveDetail) {
        this.courseLiveDetail = courseLiveDetail
        handlerData()
        Handler().postDelayed({
            getSweetDialog()?.dismissWithAnimation()
        }, 200)

        spike?.run {
            showSpike(this)
        }
        grab?.run {
            showGrab(this)
        }
    }

    /**
     * Without a detail yet, it takes the course id from the spike's productId and fetches the
     * detail, and resultCourseDetail then shows the spike. Otherwise it shows the spike at once.
     */
    override fun resultSpike(spike: SpikeEntity) {
        this.spike = spike
        if (courseLiveDetail == null) {
            courseId = spike.productId
            presenter?.getCourseDetail(userId, courseId)
        } else {
            showSpike(spike)
        }
    }

    override fun resultGrab(grab: GrabEntity) {
        this.grab = grab
        if (courseLiveDetail == null) {
            courseId = grab.productId
            presenter?.getCourseDetail(userId, courseId)
        } else {
            showGrab(grab)
        }
    }


    /**
     * Stamps the device time and its offset from the server. For example, serverTime 10:00:05 read
     * at device time 10:00:00 gives serverDiffTime +5000. A spike shows only the promotion button
     * and price, while a grab also shows the single-purchase button and price. The posted event
     * carries the spikeId from the intent, which can be 0.
     */
    private fun showSpike(entity: SpikeEntity) {
        entity.lastMillis = System.currentTimeMillis()
        val time = simpleDateFormat.parse(entity.serverTime).time
        entity.serverDiffTime = time - entity.lastMillis
        viewBtnFightBuy.visibility = View.VISIBLE
        viewBtnSingleBuy.visibility = View.GONE
        viewBtnState.visibility = View.GONE
        viewTvFightPrice.visibility = View.VISIBLE
        viewTvSinglePrice.visibility = View.GONE
        handleSpikeDataView()
        EventBus.getDefault().postSticky(LiveMovableSpikeEvent(spikeId, entity))
    }

    private fun showGrab(entity: GrabEntity) {
        entity.lastMillis = System.currentTimeMillis()
        val time = simpleDateFormat.parse(entity.serverTime).time
        entity.serverDiffTime = time - entity.lastMillis
        viewBtnFightBuy.visibility = View.VISIBLE
        viewBtnSingleBuy.visibility = View.VISIBLE
        viewBtnState.visibility = View.GONE
        viewTvFightPrice.visibility = View.VISIBLE
        viewTvSinglePrice.visibility = View.VISIBLE
        handleGrabDataView()
        EventBus.getDefault().postSticky(LiveMovableGrabEvent(grabId, entity))
    }

    /**
     * Closes the loading dialog on failure as well, since otherwise only handlerData's delayed
     * dismissal would close it.
     */
    override fun showError(code: String?, message: String?) {
        super.showError(code, message)
        getSweetDialog()?.dismissWithAnimation()
    }

}
