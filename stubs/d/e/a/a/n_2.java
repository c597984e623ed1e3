package d.e.a.a;

import android.content.Intent;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.IntentUtils;

/**
 * Stands in for utilcode's {@code IntentUtils} under its obfuscated name d.e.a.a.n_2: hands on to the served
 * com.blankj.utilcode.util classes.
 */
public final class n_2 {
    private n_2() {
    }

    /** IntentUtils.getDialIntent(phoneNumber) */
    public static Intent a(String phoneNumber) {
        return IntentUtils.getDialIntent(phoneNumber);
    }

    /** Opens the system settings page of the given package (its callers say so and drop any result). */
    public static void b(String packageName) {
        AppUtils.launchAppDetailsSettings(packageName);
    }
}
