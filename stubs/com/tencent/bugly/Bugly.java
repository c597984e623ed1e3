// Stand-in for Bugly's Bugly (Tencent's crash report and upgrade SDK, which can't run on the JVM and whose server
// can't be had): init keeps the application context for Beta; user data for crash reports is accepted and sent
// nowhere.
package com.tencent.bugly;

import android.content.Context;

public class Bugly {
    public static Context applicationContext;

    public static void init(Context context, String appId, boolean isDebug) {
        // Only the application context is kept; appId and isDebug are ignored, whereas the real
        // Bugly.init starts the SDK for that app id.
        applicationContext = context.getApplicationContext();
    }

    public static void putUserData(Context context, String key, String value) {
    }
}
