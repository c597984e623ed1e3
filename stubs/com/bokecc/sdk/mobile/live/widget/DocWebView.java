// Stand-in for the BokeCC live SDK's document view (a streaming service, not rebuilt): an X5 web view that keeps the
// document page's state its tasks read and set through these accessors (the framework's address and whether it has
// loaded, the pending page, animation and history, the background colour) and runs the scripts it is given; no
// document is fetched.
package com.bokecc.sdk.mobile.live.widget;

import android.content.Context;
import android.view.View;

import com.tencent.smtt.sdk.WebView;

import java.util.concurrent.atomic.AtomicInteger;

public class DocWebView extends WebView {
    public interface DocLoadListener {
        void docLoadCompleteFailedWithIndex(int index);
    }

    public interface PageLoadListener {
        void onPageFinished(String url);
    }

    public boolean dpLoaded;
    public boolean dpLoading;
    private String dpUrl;
    private String originalPageAction;
    private String currentPageJsInstruct;
    private String pendingAnimation;
    private String pendingHistoryMeta;
    private String lastHistoryMeta;
    private String backgroundColorValue = "#FFFFFF";
    private View backgroundView;
    private DocLoadListener docLoadListener;
    private PageLoadListener pageLoadListener;
    private final AtomicInteger changeCounter = new AtomicInteger();

    public DocWebView(Context context) {
        super(context);
    }

    public void loadDpFramework(String url) {
        dpUrl = url;
        dpLoading = true;
        loadUrl(url);
    }

    public void cacheAndDraw(String content) {
        post(new d.f.g.a.b.widget.DocCacheDrawTask(this, content));
    }

    public void recover() {
        if (dpUrl != null) loadDpFramework(dpUrl);
    }

    public void changePage(String pageAction) {
        currentPageJsInstruct = "javascript:pageChange(" + pageAction + ")";
        if (dpLoaded) loadUrl(currentPageJsInstruct);
    }

    public void saveOriginalPagAction(String pageAction) {
        originalPageAction = pageAction;
    }

    public void animationChange(String animation) {
        if (!doAnimationChange(this, animation)) pendingAnimation = animation;
    }

    public void setHistoryMeta(String meta) {
        loadUrl("javascript:window.resetWithMeta(" + formatMeta(this, meta) + ")");
    }

    public void setBackgroundColor(String color) {
        backgroundColorValue = color;
        setBackgroundColor(android.graphics.Color.parseColor(color));
    }

    public static String getLogTag() {
        return "DocWebView";
    }

    public static void loadJavaScript(DocWebView view, String script) {
        view.loadUrl(script);
    }

    public static boolean doAnimationChange(DocWebView view, String animation) {
        if (!view.dpLoaded || animation == null) return false;
        view.loadUrl("javascript:animationChange(" + animation + ")");
        return true;
    }

    public static String formatMeta(DocWebView view, String meta) {
        return meta;
    }

    public static void resetView(DocWebView view) {
        view.dpLoaded = false;
        view.dpLoading = false;
        view.currentPageJsInstruct = null;
        view.pendingAnimation = null;
        view.pendingHistoryMeta = null;
        view.changeCounter.set(0);
    }

    public static DocLoadListener getDocLoadListener(DocWebView view) {
        return view.docLoadListener;
    }

    public static PageLoadListener getPageLoadListener(DocWebView view) {
        return view.pageLoadListener;
    }

    public static AtomicInteger getChangeCounter(DocWebView view) {
        return view.changeCounter;
    }

    public static View getBackgroundView(DocWebView view) {
        return view.backgroundView;
    }

    public static String getBackgroundColorValue(DocWebView view) {
        return view.backgroundColorValue;
    }

    public static void setBackgroundColorValue(DocWebView view, String color) {
        view.backgroundColorValue = color;
    }

    public static String getDpUrl(DocWebView view) {
        return view.dpUrl;
    }

    public static void setDpUrl(DocWebView view, String url) {
        view.dpUrl = url;
    }

    public static String getCurrentPageJsInstruct(DocWebView view) {
        return view.currentPageJsInstruct;
    }

    public static void setCurrentPageJsInstruct(DocWebView view, String script) {
        view.currentPageJsInstruct = script;
    }

    public static String getPendingAnimation(DocWebView view) {
        return view.pendingAnimation;
    }

    public static void setPendingAnimation(DocWebView view, String animation) {
        view.pendingAnimation = animation;
    }

    public static String getPendingHistoryMeta(DocWebView view) {
        return view.pendingHistoryMeta;
    }

    public static void setPendingHistoryMeta(DocWebView view, String meta) {
        view.pendingHistoryMeta = meta;
    }

    public static void setLastHistoryMeta(DocWebView view, String meta) {
        view.lastHistoryMeta = meta;
    }
}
