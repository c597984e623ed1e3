// Stand-in for JPush's CustomMessage (push service, not rebuilt here): a custom message and its JSON extras.
package cn.jpush.android.api;

public class CustomMessage implements java.io.Serializable {
    /**
     * Only extra is kept; JPush's CustomMessage also holds the message, title and id.
     */
    public String extra;
}
