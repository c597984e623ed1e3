/*
 * Delayed task queued by PdfDrawListener. When it runs, it checks DWLive.j again, skips drawing if
 * that is null at that moment, and otherwise passes the stored content to cacheAndDraw.
 */
package app.live.internal;

import com.bokecc.sdk.mobile.live.DWLive;

public class PdfCacheDrawTask implements Runnable {
    public final PdfDrawListener parent;
    public final String content;

    public PdfCacheDrawTask(PdfDrawListener parent, String content) {
        this.parent = parent;
        this.content = content;
    }

    @Override
    public void run() {
        if (DWLive.j(parent.live) != null)
            DWLive.j(parent.live).cacheAndDraw(content);
    }
}
