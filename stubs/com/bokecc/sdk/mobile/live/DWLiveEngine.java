// Stand-in for the BokeCC live SDK's engine (a streaming service, not rebuilt): keeps the application context the SDK
// is started with.
package com.bokecc.sdk.mobile.live;

import android.content.Context;

public class DWLiveEngine {
    private static Context context;

    public static void a(Context appContext) {
        context = appContext;
    }
}
