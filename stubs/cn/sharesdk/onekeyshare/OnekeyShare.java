// Stand-in for ShareSDK's one-key share panel (not rebuilt): show() shares to WeChat through the Platform
// stand-in, which ends in onError as with no WeChat client installed.
package cn.sharesdk.onekeyshare;

import android.content.Context;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

public class OnekeyShare {
    private final Platform.ShareParams params = new Platform.ShareParams();

    public void setTitle(String title) { params.setTitle(title); }
    public void setTitleUrl(String url) { params.setTitleUrl(url); }
    public void setImageUrl(String url) { params.setImageUrl(url); }
    public void setUrl(String url) { params.setUrl(url); }
    public void setText(String text) { params.setText(text); }

    public void show(Context context) {
        // The context is unused here, as no panel is shown; ShareSDK's show opens a panel in it
        // for the user to pick a platform.
        ShareSDK.getPlatform(Wechat.NAME).share(params);
    }
}
