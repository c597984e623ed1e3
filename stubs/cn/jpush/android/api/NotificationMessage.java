// Stand-in for JPush's NotificationMessage (push service, not rebuilt here): a notification and its JSON extras.
package cn.jpush.android.api;

public class NotificationMessage implements java.io.Serializable {
    /**
     * Only the extras are kept; JPush's NotificationMessage also holds the title, content and
     * message id.
     */
    public String notificationExtras;
}
