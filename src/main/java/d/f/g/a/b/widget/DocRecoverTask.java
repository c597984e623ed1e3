/*
 * Asks the client's DocWebView to recover its framework page unless the view is absent or already
 * loaded, logging the client's recover count first.
 */
package d.f.g.a.b.widget;

import com.bokecc.sdk.mobile.live.logging.ELog;
import com.bokecc.sdk.mobile.live.widget.DocWebViewClient;

public class DocRecoverTask implements Runnable {
    public final DocWebViewClient client;
    public DocRecoverTask(DocWebViewClient client) {
        this.client = client;
    }

    @Override
    public void run() {
        // Returns quietly when the client holds no view.
        if (DocWebViewClient.getDocWebView(client) == null)
            return;
        if (DocWebViewClient.getDocWebView(client).dpLoaded)
            return;
        ELog.i("DocWebViewClient", "try to recover dp. times:" + DocWebViewClient.getRecoverTimes(client));
        DocWebViewClient.getDocWebView(client).recover();
    }
}
