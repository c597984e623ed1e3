// Stand-in for the BokeCC live SDK's engine (a streaming service, not rebuilt): keeps the application context the SDK
// is started with and the listener told when the X5 web core has started.
package com.bokecc.sdk.mobile.live;

import android.content.Context;

public class DWLiveEngine {
    public interface InitListener {
        void onInitFinished(boolean success);
    }

    private static Context context;
    private static InitListener initListener;

    public static void a(Context appContext) {
        context = appContext;
    }

    public static void a(InitListener listener) {
        initListener = listener;
    }

    public static InitListener a() {
        return initListener;
    }
}
