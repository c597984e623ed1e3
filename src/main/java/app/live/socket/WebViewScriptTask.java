/*
 * Runnable that runs the script string from SocketRoomHandler.a(handler) in the DocView's WebView.
 */
package app.live.socket;

import android.os.Build;

import com.bokecc.sdk.mobile.live.socket.SocketRoomHandler;
import com.bokecc.sdk.mobile.live.widget.DocView;

public class WebViewScriptTask implements Runnable {
    public final DocView docView;
    public final SocketRoomHandler handler;

    public WebViewScriptTask(SocketRoomHandler handler, DocView docView) {
        this.handler = handler;
        this.docView = docView;
    }

    @Override
    public void run() {
        // API 21 and later use evaluateJavascript with no result callback; older versions pass the
        // same string to loadUrl.
        if (Build.VERSION.SDK_INT >= 21) {
            docView.getWebView().evaluateJavascript(SocketRoomHandler.a(handler), null);
        } else {
            docView.getWebView().loadUrl(SocketRoomHandler.a(handler));
        }
    }
}
