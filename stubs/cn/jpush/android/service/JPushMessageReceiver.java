// Stand-in for JPush's JPushMessageReceiver (push service, not rebuilt here): the app's receiver extends it and the
// service delivers to it with the broadcast action RECEIVE_MESSAGE. Nothing is pushed by itself: a test's own call of
// deliverRegistration, deliverNotificationOpened or deliverMessage sends what the service would send.
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.NotificationMessage;

import java.io.Serializable;

public abstract class JPushMessageReceiver extends BroadcastReceiver {
    public static final String ACTION = "cn.jpush.android.intent.RECEIVE_MESSAGE";

    @Override
    public void onReceive(Context context, Intent intent) {
        Object payload = intent.getSerializableExtra("payload");
        switch (intent.getStringExtra("kind")) {
            case "register":
                onRegister(context, (String) payload);
                break;
            case "opened":
                onNotifyMessageOpened(context, (NotificationMessage) payload);
                break;
            case "message":
                onMessage(context, (CustomMessage) payload);
                break;
        }
    }

    public void onRegister(Context context, String registrationId) {
    }

    /** As the service does when the app does not take the opened notification: the app is opened. */
    public void onNotifyMessageOpened(Context context, NotificationMessage message) {
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (launch != null) {
            context.startActivity(launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    public void onMessage(Context context, CustomMessage message) {
    }

    public static void deliverRegistration(Context context, String registrationId) {
        deliver(context, "register", registrationId);
    }

    public static void deliverNotificationOpened(Context context, NotificationMessage message) {
        deliver(context, "opened", message);
    }

    public static void deliverMessage(Context context, CustomMessage message) {
        deliver(context, "message", message);
    }

    /**
     * JPush has no such delivery helpers, as only its service sends to the receiver; here each
     * receiver of this app registered for ACTION gets its own explicit broadcast, with the kind
     * and payload extras that onReceive reads back.
     */
    private static void deliver(Context context, String kind, Serializable payload) {
        Intent intent = new Intent(ACTION).addCategory(context.getPackageName()).setPackage(context.getPackageName());
        for (ResolveInfo info : context.getPackageManager().queryBroadcastReceivers(intent, PackageManager.GET_META_DATA)) {
            ActivityInfo receiver = info.activityInfo;
            context.sendBroadcast(new Intent(intent).setClassName(receiver.packageName, receiver.name)
                    .putExtra("kind", kind).putExtra("payload", payload));
        }
    }
}
