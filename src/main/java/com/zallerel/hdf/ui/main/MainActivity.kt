/*
 * Main tab screen. loadTabs resolves each route in tabRoutes to a Fragment through ARouter. Only
 * the routes that resolve go into tabs, in tabRoutes order, and both the pager and the tab bar are
 * driven from that list. Intents are handled in onCreate and again in onNewIntent. SDK-dependent
 * work starts once, from onResume, after the application reports it is initialized. refresh
 * rebuilds the tabs, keeps the current index where possible and reloads data only after that
 * start.
 */
package com.zallerel.hdf.ui.main

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import app.main.AgreementCheckRunnable
import app.main.LoadViewModelRunnable
import app.main.MainRefreshAction
import app.main.MainStartRunnable
import app.main.MainTabListener
import app.main.MainViewModelProvider
import app.main.PushInitRunnable
import app.main.PushRegisterCallback
import app.main.TabIndexAction
import app.push.PushManager
import cn.torlaro.module_arch.architecture.mvvm.BaseActivityMVVM
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.flyco.tablayout.listener.CustomTabEntity
import com.zallerel.hdf.R
import com.zallerel.hdf.app.AppModule
import com.zallerel.hdf.ui.splash.SplashActivity
import com.zallerel.hdf.viewmodel.MainViewModel
import com.zallerel.module_public.config.*
import com.zallerel.module_public.entity.TabLayoutEntity
import kotlinx.android.synthetic.main.activity_main.*

/**
 * 主页：底部标签（首页、考试、班课、服务、我的，各标签的页面由路由取得，取不到的标签不显示），
 * 处理 main_action 与登录后要继续打开的 path/group/data，绑定推送 id，检查协议版本。
 * 首次创建时在上面打开闪屏页。
 */
@Route(path = "/app/main")
class MainActivity : BaseActivityMVVM() {

    private val mainViewModel: MainViewModel by lazy(MainViewModelProvider(this))

    // 标签页的路由和标题，按显示顺序
    private val tabRoutes = listOf(
        ROUTE_PATH_HOME_INDEX to "首页",
        ROUTE_PATH_EXAM_INDEX to "考试",
        ROUTE_PATH_MOVABLE_INDEX to "班课",
        ROUTE_PATH_SERVICE_INDEX to "服务",
        ROUTE_PATH_ME_INDEX to "我的"
    )

    // 当前显示的标签：路由与页面
    private val tabs = ArrayList<Pair<String, Fragment>>()

    // Set once in onResume. Until then, refresh does not reload data.
    private var started = false

    fun getViewModel(): MainViewModel = mainViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        loadTabs()
        // The limit uses all five routes even if fewer resolved, so every page stays in memory.
        viewContainer.offscreenPageLimit = tabRoutes.size
        viewContainer.adapter = MainPagerAdapter()
        // Pager swipes move the tab bar, and MainTabListener handles the other direction.
        viewContainer.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                viewTabLayout.currentTab = position
            }
        })
        viewTabLayout.setOnTabSelectListener(MainTabListener(this))
        showTabs()
        // Removed again in onDestroy.
        PushManager.addPushListener(this, PushRegisterCallback(this))
        // The splash screen opens only on first creation, not after recreation, and without a
        // transition animation.
        if (savedInstanceState == null) {
            startActivity(Intent(this, SplashActivity::class.java))
            overridePendingTransition(0, 0)
        }
        handleIntent(intent)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replaces the held intent so that later getIntent calls see the newest one.
        setIntent(intent)
        handleIntent(intent)
    }

    override fun onResume() {
        super.onResume()
        // 各 SDK 在用户同意协议后才初始化（ActivityLifecycleTracker），之后才取数据、配置
        if (!started && (application as? AppModule)?.initialized == true) {
            started = true
            viewContainer.post(MainStartRunnable(this))
        }
    }

    override fun onDestroy() {
        PushManager.removePushListener(this)
        super.onDestroy()
    }

    /**
     * 绑定推送 id
     */
    fun loadData() {
        viewContainer.post(LoadViewModelRunnable(this))
    }

    /**
     * 推送设置、协议版本检查
     */
    fun loadConfig() {
        viewContainer.post(PushInitRunnable(this))
        viewContainer.post(AgreementCheckRunnable)
    }

    /**
     * 重新加载各标签页（如登录状态改变后）
     */
    fun refresh() {
        // The index is saved before the tabs change. If fewer tabs now exist, for example index 4
        // with only 3 tabs, selectTab ignores it.
        val current = viewContainer.currentItem
        loadTabs()
        // Because the adapter returns POSITION_NONE, this makes the pager drop and rebuild every
        // page.
        viewContainer.adapter?.notifyDataSetChanged()
        showTabs()
        selectTab(current)
        if (started) {
            loadData()
        }
    }

    fun selectTab(index: Int) {
        // Out-of-range indexes, including -1 from tabIndexOf, are ignored.
        if (index < 0 || index >= tabs.size) {
            return
        }
        viewTabLayout.currentTab = index
        viewContainer.setCurrentItem(index, false)
    }

    private fun loadTabs() {
        tabs.clear()
        tabRoutes.forEach { (path, _) ->
            (ARouter.getInstance().build(path).navigation() as? Fragment)?.let { tabs.add(path to it) }
        }
    }

    private fun showTabs() {
        // first() cannot fail, because every path in tabs was taken from tabRoutes.
        val titles = tabs.map { tab -> tabRoutes.first { it.first == tab.first }.second }
        // With no tabs, the tab bar keeps its old data.
        if (titles.isEmpty()) {
            return
        }
        viewTabLayout.setTabData(ArrayList<CustomTabEntity>(titles.map { TabLayoutEntity(it) }))
    }

    // Returns -1 when that path's fragment did not resolve.
    private fun tabIndexOf(path: String) = tabs.indexOfFirst { it.first == path }

    private fun handleIntent(intent: Intent) {
        when (val action = intent.getStringExtra(MAIN_ACTION)) {
            MAIN_ACTION_REFRESH -> MainRefreshAction(this).invoke(viewContainer.currentItem)
            MAIN_ACTION_TO_EXIT_APP -> finish()
            MAIN_ACTION_TO_VIDEO -> ARouter.getInstance().build(ROUTE_PATH_VIDEO_INDEX).navigation(this)
            MAIN_ACTION_TO_BOOK -> ARouter.getInstance().build(ROUTE_PATH_BOOK_INDEX).navigation(this)
            MAIN_ACTION_TO_LIVE -> ARouter.getInstance().build(ROUTE_PATH_LIVE_INDEX).navigation(this)
            // Without an action, only the login follow-up below runs.
            null -> {
            }
            else -> {
                // MAIN_ACTION_TO_CLASSES and MAIN_ACTION_TO_MOVABLE both lead to the same tab.
                // Unknown actions map to null and do nothing.
                val path = when (action) {
                    MAIN_ACTION_TO_HOME -> ROUTE_PATH_HOME_INDEX
                    MAIN_ACTION_TO_EXAM -> ROUTE_PATH_EXAM_INDEX
                    MAIN_ACTION_TO_CLASSES, MAIN_ACTION_TO_MOVABLE -> ROUTE_PATH_MOVABLE_INDEX
                    MAIN_ACTION_TO_SERVICE -> ROUTE_PATH_SERVICE_INDEX
                    MAIN_ACTION_TO_ME -> ROUTE_PATH_ME_INDEX
                    else -> null
                }
                if (path != null) {
                    // 标记为 false 时（如退出登录、换了专业）同时重新加载各标签页
                    if (!intent.getBooleanExtra(MAIN_ACTION_IS_NOT_REFRESH_LAYOUT, true)) {
                        refresh()
                    }
                    // The index may be -1 when that tab did not resolve.
                    TabIndexAction(this).invoke(tabIndexOf(path))
                }
            }
        }
        // The action is cleared from the held intent so it is acted on once.
        intent.removeExtra(MAIN_ACTION)
        // 登录后继续打开登录前要去的页面
        val path = intent.getStringExtra(ROUTE_LOGIN_EXTRAS_PATH)
        // A null or empty path means there is no page to continue to.
        if (!path.isNullOrEmpty()) {
            val group = intent.getStringExtra(ROUTE_LOGIN_EXTRAS_GROUP)
            // The group is used only when it is non-empty.
            val postcard = if (group.isNullOrEmpty()) ARouter.getInstance().build(path)
            else ARouter.getInstance().build(path, group)
            // The data bundle is passed as read, even when it is null.
            postcard.with(intent.getBundleExtra(ROUTE_LOGIN_EXTRAS_DATA)).navigation(this)
            // Only the path is removed. The group and data extras stay, but without a path they
            // are ignored.
            intent.removeExtra(ROUTE_LOGIN_EXTRAS_PATH)
        }
    }

    // Only the visible page reaches the resumed state under this behavior flag.
    inner class MainPagerAdapter : FragmentStatePagerAdapter(supportFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        /**
         * Returns the stored instance from tabs rather than creating a new one.
         */
        override fun getItem(position: Int): Fragment = tabs[position].second

        override fun getCount(): Int = tabs.size

        // 重新加载时换成新的页面
        override fun getItemPosition(`object`: Any): Int = PagerAdapter.POSITION_NONE
    }
}
