// Stand-in for JPush's JPushInterface (push service, not rebuilt here): the calls the app makes are accepted
// and nothing is pushed.
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {
    public static void init(Context context) {
    }

    /** The id the push service gave this device: empty, as before registration, since nothing registers here. */
    public static String getRegistrationID(Context context) {
        return "";
    }

    /**
     * The alias is dropped; JPush binds it to this device for targeted pushes.
     */
    public static void setAlias(Context context, int sequence, String alias) {
    }

    public static void resumePush(Context context) {
    }

    public static void stopPush(Context context) {
    }

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }
}
