// Stand-in for MobSDK's MobSDK (ShareSDK's base, a sharing service not rebuilt here): keeps the user's answer to
// the privacy policy and reports the submission as done; nothing is sent anywhere.
package com.mob;

public class MobSDK {
    private static Boolean policyGranted;

    /** Records whether the user granted the privacy policy and completes the callback. */
    public static void submitPolicyGrantResult(boolean granted, OperationCallback<Void> callback) {
        policyGranted = granted;
        if (callback != null) {
            // Here onComplete is always called and onFailure never is; MobSDK reports a failed
            // submission through onFailure.
            callback.onComplete(null);
        }
    }

    /** The last answer submitted, or null before any. */
    public static Boolean getPolicyGranted() {
        return policyGranted;
    }
}
