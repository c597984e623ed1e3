/*
 * Only two of the support ActivityCompat's many static methods are present here.
 */
package android.support.v4.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * Stands in for the support library's ActivityCompat, which ARouter 1.5.2 (built against the support library)
 * calls to start activities; an AndroidX build rewrites that reference to androidx.core.app.ActivityCompat
 * (Jetifier), which this build does not run: the calls are handed on to the served AndroidX class.
 */
public class ActivityCompat {
    public static void startActivity(Context context, Intent intent, Bundle options) {
        androidx.core.content.ContextCompat.startActivity(context, intent, options);
    }

    public static void startActivityForResult(Activity activity, Intent intent, int requestCode, Bundle options) {
        androidx.core.app.ActivityCompat.startActivityForResult(activity, intent, requestCode, options);
    }
}
