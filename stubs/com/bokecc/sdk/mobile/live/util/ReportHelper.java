// Stand-in for the BokeCC live SDK's usage reports (a streaming service's statistics, not rebuilt): the login and
// play reports are logged, not sent.
package com.bokecc.sdk.mobile.live.util;

import com.bokecc.sdk.mobile.live.logging.ELog;

import java.util.Map;

public class ReportHelper {
    public static void sendLiveLoginReport(Map<String, String> params) {
        ELog.i("ReportHelper", "live login report " + params);
    }

    public static void sendLivePlayReport(Map<String, String> params) {
        ELog.i("ReportHelper", "live play report " + params);
    }
}
