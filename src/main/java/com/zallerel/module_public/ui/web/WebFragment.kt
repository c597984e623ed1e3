/*
 * Hosts an embedded web view that shows either a URL or an HTML string, both taken from the
 * fragment arguments. onViewCreated runs initWebView first, so the settings, the day or night flag
 * and both clients are in place before the first load. It then prefers a non-empty "url" argument
 * and passes it to setUrl; otherwise it passes "data" to setData. onPause and onResume forward the
 * lifecycle to the web view, and onDestroy destroys it. Every method that calls requireView must
 * run while the fragment's view exists.
 */
package com.zallerel.module_public.ui.web

import android.annotation.SuppressLint
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import cn.torlaro.module_arch.ui.BaseFragment

import com.zallerel.module_public.R
import com.zallerel.module_public.utils.UrlHandler
import com.tencent.smtt.sdk.WebSettings

import app.web.client.SslWebViewClient
import app.web.client.WebProgressChromeClient

import kotlinx.android.synthetic.main.frag_web.view.*

/**
 * 腾讯X5webview
 * */
class WebFragment : BaseFragment() {
    interface OnLoadCallback{
        fun onPageFinished(url:String)
        fun onProgress(progress:Int)
    }
    var callback:OnLoadCallback? = null

    // UrlHandler.handlerUrl is asked first, and the page is loaded here only when it returns
    // false.
    fun setUrl(url: String) {
        if(!UrlHandler.handlerUrl(url)){
            requireView().webView.loadUrl(url)
        }
    }
    @SuppressLint("SetJavaScriptEnabled")
    fun initWebView() {
        // Uses requireView, so this must run after onCreateView has inflated frag_web; otherwise
        // it throws.
        val settings = requireView().webView.settings
        settings.apply {
            javaScriptEnabled = true
            javaScriptCanOpenWindowsAutomatically = true
            allowFileAccess = true //设置可以访问文件
            setSupportZoom(true) //支持缩放
            useWideViewPort = true
            setSupportMultipleWindows(true)
            defaultTextEncodingName = "utf-8"//设置编码格式
            setAppCacheEnabled(true)
            domStorageEnabled = true
            setAppCacheMaxSize(java.lang.Long.MAX_VALUE)
            // With LOAD_NO_CACHE, pages are fetched from the network even though the app cache is
            // enabled above.
            cacheMode = WebSettings.LOAD_NO_CACHE
        }

        // 非夜间模式时为日间模式
        requireView().webView.setDayOrNight(context!!.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK != Configuration.UI_MODE_NIGHT_YES)

        settings.apply {
            setSupportZoom(true) //支持缩放
            builtInZoomControls = true //设置内置的缩放控件。若为false，则该WebView不可缩放
            displayZoomControls = false //隐藏原生的缩放控件
            setBlockNetworkImage(false)
            loadsImagesAutomatically = true //支持自动加载图片
            // Appends the suffix to the user agent the settings already report, so the default
            // string is kept.
            setUserAgent(userAgentString + " hdf-android1.0")
        }
        // Both clients get this fragment as their constructor argument.
        requireView().webView.webViewClient = SslWebViewClient(this).apply {
        }
        requireView().webView.webChromeClient = WebProgressChromeClient(this).apply {
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.frag_web,container,false)
    override fun onDestroy() {
        // Safe calls are used because the view may already be gone at this point, and requireView
        // would throw.
        view?.webView?.let{
            it.destroy()
        }
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        requireView().webView.onPause()
        // Touch handling is changed on every pause, and nothing in this class turns it back on in
        // onResume.
        requireView().webView.settings.lightTouchEnabled = false
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onResume() {
        super.onResume()
        requireView().webView.onResume()
        // JavaScript is switched back on at each resume.
        requireView().webView.settings.javaScriptEnabled = true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initWebView()
        // If there are no arguments, nothing is loaded and the page stays blank.
        arguments?.run {
            val url = getString("url")
            if(!url.isNullOrEmpty()){
                setUrl(url)
            }else{
                // getString may return null here, and that null is passed on to setData.
                setData(getString("data"))
            }
        }
    }

    fun setData(data: String?) {
        // On API 16 and below, loadData is used. Newer versions load the HTML with a null base URL
        // and a null history URL.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN){
            requireView().webView.loadData(data, "text/html; charset=UTF-8", "utf-8");
        }else{
            requireView().webView.loadDataWithBaseURL(null, data, "text/html; charset=UTF-8", "utf-8", null);
        }
    }
}
