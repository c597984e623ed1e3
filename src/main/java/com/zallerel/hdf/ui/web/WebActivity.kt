/*
 * Hosts a web page in an X5 WebView reached through the /main/web route, taking the address and a
 * share flag from the launching intent. onCreate sets up the toolbar and reads the extras. It
 * finishes when the address is empty or UrlHandler claims it, and otherwise calls initWebView to
 * configure, expose and load the page. Page script can call createOrder to open the order screen.
 * The share menu opens a ShareDialog whose callback leads to the three platform helpers, which all
 * report to one shared listener. Back handling and fullscreen flags follow orientation so the
 * chrome client's custom view can be left.
 */
package com.zallerel.hdf.ui.web

import android.annotation.SuppressLint
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.BitmapFactory
import android.os.Bundle
import app.upgrade.web.*
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.webkit.JavascriptInterface
import androidx.appcompat.widget.Toolbar
import cn.torlaro.module_arch.extend.toast
import cn.torlaro.module_arch.ui.BaseActivity
import cn.sharesdk.framework.Platform
import cn.sharesdk.framework.ShareSDK
import cn.sharesdk.tencent.qq.QQ
import cn.sharesdk.wechat.friends.Wechat
import cn.sharesdk.wechat.moments.WechatMoments
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.zallerel.hdf.R
import com.zallerel.module_public.entity.ConfirmOrder
import com.zallerel.module_public.utils.releaseStatusBarColor
import com.zallerel.module_public.utils.setStatusBarColor
import com.zallerel.module_public.utils.UrlHandler
import com.zallerel.module_public.widget.ShareDialog
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient
import com.tencent.smtt.sdk.WebSettings
import com.tencent.smtt.sdk.WebView
import kotlinx.android.synthetic.main.activity_web.*

@Route(path = "/main/web")
class WebActivity: BaseActivity(){

    // Overwritten from the "share" extra in onCreate; it controls both the share menu item's
    // visibility and the guard at the top of share().
    private var shareEnabled: Boolean = true
    // One listener instance is reused by every platform share, so all results arrive at the same
    // object.
    private val shareListener = ShareActionListener(this)
    // Both are lateinit, so reading either before it has been assigned throws.
    lateinit var mCustomView: View
    lateinit var customCallback: IX5WebChromeClient.CustomViewCallback
    // onCreate replaces this whenever it reads the intent, with "" if there is no "url" extra. The
    // fallback survives only when the activity is recreated from saved state and the intent has no
    // "url".
    private var pageUrl: String = "http://www.medexam.example/default.xhtml"

    @SuppressLint("SetJavaScriptEnabled")
    fun initWebView(){
        // Settings are applied before loadUrl so the very first load already runs with them.
        userConfig(webView.settings)

        // Page script reaches this activity as window.app, and only methods marked
        // @JavascriptInterface are callable through it.
        webView.addJavascriptInterface(this, "app")
        webView.webViewClient = SslWebViewClient(this)
        webView.webChromeClient = WebChromeHandler(this)
        webView.loadUrl(pageUrl)
    }

    private fun userConfig(settings: WebSettings){
        settings.javaScriptEnabled = true// 支持javascript
        settings.javaScriptCanOpenWindowsAutomatically = true
        settings.allowFileAccess = true // 允许访问文件
        settings.setSupportZoom(true)// 支持缩放
        settings.useWideViewPort = true
        settings.setSupportMultipleWindows(true)
        settings.defaultTextEncodingName = "utf-8"
        settings.setAppCacheEnabled(true)
        settings.domStorageEnabled = true
        settings.setAppCacheMaxSize(java.lang.Long.MAX_VALUE)
        // With LOAD_NO_CACHE, every load goes to the network instead of the HTTP cache.
        settings.cacheMode = WebSettings.LOAD_NO_CACHE
        // Masks uiMode down to its night bits. In dark mode the bits equal UI_MODE_NIGHT_YES, so
        // isNight is true and setDayOrNight receives false.
        val isNight = (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
        webView.setDayOrNight(!isNight)

        settings.setSupportZoom(true) //支持缩放
        settings.builtInZoomControls = true
        settings.displayZoomControls = false
        settings.blockNetworkImage = false
        settings.loadsImagesAutomatically=true
        //自定义User-Agent
        settings.setUserAgent(settings.userAgentString + " hdf-android1.0")
    }

    // Anything that is not portrait, including an undefined orientation, is switched to portrait.
    fun toggleOrientation(){
        val orientation = resources.configuration.orientation
        if(orientation == Configuration.ORIENTATION_PORTRAIT) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        }else {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
    }

    @JavascriptInterface//必须设置
    fun createOrder(
        id: Long,
        name: String,
        subTitle: String,
        logo: String?,
        price: Double,
        type: Int,
        goodsType: String,
        IsSpellMaster: Int,
        spellOrderNumber: String?,
        originPrice: Double,
        freight: Int = 0){
        // Bundles the script-supplied arguments in the same order as the parameter list, so
        // ConfirmOrder's constructor order must stay in step with it.
        val data = ConfirmOrder(
            id,
            name,
            subTitle,
            logo,
            price,
            type,
            goodsType,
            IsSpellMaster,
            spellOrderNumber,
            originPrice,
            freight)
        // The order screen reads its input as the parcelable under the key "data".
        ARouter.getInstance()
                .build("/shopping/order/create")
                .withParcelable("data",data)
                .navigation()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_web)
        setStatusBarColor(this,toolbar)
        setToolbar(toolbar)
        toolbar.setNavigationOnClickListener(WebBackClickListener(this))

        // Extras are read on a fresh start, and on recreation only while the intent still carries
        // "url", so a restored launch without one keeps the current pageUrl.
        if (savedInstanceState == null || intent.hasExtra("url")) {
            pageUrl = intent.getStringExtra("url") ?: ""
            shareEnabled = intent.getBooleanExtra("share",true)
        }

        if(pageUrl.isEmpty()){
            toast("地址异常，不能浏览")
            finish()
            return
        }

        //处理特殊链接
        if(!UrlHandler.handlerUrl(pageUrl)){
            initWebView()
        }else {
            finish()
        }

    }

    override fun onDestroy() {
        releaseStatusBarColor(this)
        // Dismisses a still-visible dialog before the reference is dropped, so it does not outlive
        // the activity.
        if(shareDialog != null && shareDialog!!.isVisible){
            shareDialog!!.dismiss()
        }
        shareDialog = null
        if(webView != null){
            // The "app" bridge is removed before destroy so page script can no longer reach this
            // finishing activity.
            webView.removeJavascriptInterface("app")
            webView.destroy()
        }
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        webView.onPause()
        webView.settings.lightTouchEnabled = false
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onResume() {
        super.onResume()
        webView.onResume()
        // Script is switched back on at every resume, which keeps the bridge usable after the page
        // returns.
        webView.settings.javaScriptEnabled = true
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Inflate the menu
        menuInflater.inflate(R.menu.main_share_menu, menu)
        val s = menu.findItem(R.id.share)
        // When sharing is disabled the item stays hidden, but share() still checks the flag
        // itself.
        s.isVisible = shareEnabled
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.close -> {
                closePage()
                true
            }
            R.id.share -> {
                share()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onBackPressed() {
        val orientation = resources.configuration.orientation
        // In landscape, back only asks the chrome client to hide its custom view and returns, so
        // page history is left untouched.
        if(orientation != Configuration.ORIENTATION_PORTRAIT){
            webView.webChromeClient.onHideCustomView()
            return
        }
        // Walks back through page history first, and leaves the activity only when no earlier page
        // remains.
        if(webView.canGoBack()){
            webView.goBack()
        }else{
            super.onBackPressed()
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        when(newConfig.orientation){
            Configuration.ORIENTATION_PORTRAIT -> {
                // The opposite flag is cleared before the new one is added, so the two fullscreen
                // flags never sit together on the window.
                window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
                window.addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN)
            }
            Configuration.ORIENTATION_LANDSCAPE -> {
                window.clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN)
                window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            }
        }
    }

    fun closePage(){
        finish()
    }

    var shareDialog: ShareDialog? = null

    fun share(){
        if(!shareEnabled){
            toast("当前页面不可分享")
            return
        }

        // An empty URL or empty title means the page has not finished loading, so there is nothing
        // yet to share.
        if(webView.url.isNullOrEmpty() || webView.title.isEmpty()){
            toast("页面未加载完成，不能分享")
            return
        }

        // The dialog is kept in a field so onDestroy can dismiss it.
        shareDialog = ShareDialog("分享给朋友看看吧！")
        shareDialog?.callback = ShareDialogListener(this)
        shareDialog?.show(supportFragmentManager,"shareDialog")
    }

    fun showWeChat(title: String,message: String,url: String){
        val wechat = ShareSDK.getPlatform(Wechat.NAME)
        val weChatParam = Platform.ShareParams()
        weChatParam.shareType = Platform.SHARE_WEBPAGE
        weChatParam.title = title
        weChatParam.text = message
        // The bundled logo is decoded anew on every call and sent as raw image data with the web
        // page share.
        weChatParam.imageData = BitmapFactory.decodeResource(resources, R.drawable.module_imgload_logo)
        weChatParam.setUrl(url)
        wechat.platformActionListener = shareListener
        wechat.share(weChatParam)
    }

    fun showWeChatMoments(title: String,message: String,url: String){
        val wechatMoments = ShareSDK.getPlatform(WechatMoments.NAME)
        val weChatParam = Platform.ShareParams()
        weChatParam.shareType = Platform.SHARE_WEBPAGE
        weChatParam.title = title
        weChatParam.text = message
        weChatParam.imageData = BitmapFactory.decodeResource(resources, R.drawable.module_imgload_logo)
        weChatParam.setUrl(url)
        wechatMoments.platformActionListener = shareListener
        wechatMoments.share(weChatParam)
    }

    // Unlike the two WeChat helpers, this sets no share type, points to a remote image address and
    // passes the link as titleUrl.
    fun showQQ(title: String,message: String,url: String){
        val qq = ShareSDK.getPlatform(QQ.NAME)
        val qqParam = Platform.ShareParams()
        qqParam.title = title
        qqParam.text = message
        qqParam.imageUrl = "http://cdn.education.example/upload/mavendemo/logo/ic_launcher.png"
        qqParam.titleUrl = url
        qq.platformActionListener = shareListener
        qq.share(qqParam)
    }
}
