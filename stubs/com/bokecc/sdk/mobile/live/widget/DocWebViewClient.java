// Stand-in for the BokeCC live SDK's document page client (a streaming service, not rebuilt): the document view it
// serves and how often it tried to recover the page; an X5 page client that loads nothing itself.
package com.bokecc.sdk.mobile.live.widget;

public class DocWebViewClient extends com.tencent.smtt.sdk.WebViewClient {
    private final DocWebView docWebView;
    private int recoverTimes;

    public DocWebViewClient(DocWebView docWebView) {
        this.docWebView = docWebView;
    }

    public static DocWebView getDocWebView(DocWebViewClient client) {
        return client.docWebView;
    }

    public static int getRecoverTimes(DocWebViewClient client) {
        return client.recoverTimes;
    }
}
