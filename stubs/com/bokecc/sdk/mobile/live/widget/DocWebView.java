// Stand-in for the BokeCC live SDK's document view (a streaming service, not rebuilt): a web view that runs the
// page and animation scripts it is given; no document is loaded.
package com.bokecc.sdk.mobile.live.widget;

import android.content.Context;
import android.webkit.WebView;

public class DocWebView extends WebView {
    private String originalPageAction;

    public DocWebView(Context context) {
        super(context);
    }

    public void changePage(String pageAction) {
        loadUrl("javascript:pageChange(" + pageAction + ")");
    }

    public void saveOriginalPagAction(String pageAction) {
        originalPageAction = pageAction;
    }
}
