// Stand-in for the BokeCC live SDK's logger (a streaming service, not rebuilt): hands on to android.util.Log.
package com.bokecc.sdk.mobile.live.logging;

import android.util.Log;

public class ELog {
    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }

    public static void d(Class<?> owner, String msg) {
        Log.d(owner.getSimpleName(), msg);
    }

    public static void i(Class<?> owner, String msg) {
        Log.i(owner.getSimpleName(), msg);
    }

    public static void e(Class<?> owner, String msg) {
        Log.e(owner.getSimpleName(), msg);
    }
}
