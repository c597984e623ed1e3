// Stand-in for ShareSDK's WechatHandlerActivity (sharing service, not rebuilt here): the screen WeChat opens to
// hand the app a message. WeChat is not on this host, so no message arrives: the screen closes right away.
package cn.sharesdk.wechat.utils;

import android.app.Activity;
import android.os.Bundle;

public class WechatHandlerActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Finishing here means onShowMessageFromWXReq is never called in this stub; ShareSDK's
        // activity reads WeChat's request and passes the message to it.
        finish();
    }

    /** A message shown from WeChat; subclasses act on it. */
    public void onShowMessageFromWXReq(WXMediaMessage msg) {
    }
}
