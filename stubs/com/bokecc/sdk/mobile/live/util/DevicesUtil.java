// Stand-in for the BokeCC live SDK's device helper (a streaming service, not rebuilt): the screen's size in pixels.
package com.bokecc.sdk.mobile.live.util;

import android.content.Context;

public class DevicesUtil {
    public static int getDeviceScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getDeviceScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
