// Stand-in for JAnalytics' JAnalyticsInterface (analytics service, not rebuilt here): page starts are
// not reported anywhere.
package cn.jiguang.analytics.android.api;

import android.content.Context;

public class JAnalyticsInterface {
    /**
     * Does nothing in this stub, while JAnalytics starts its analytics SDK here.
     */
    public static void init(Context context) {
    }

    public static void onPageStart(Context context, String pageName) {
    }
}
