// Stand-in for ShareSDK's WXMediaMessage (sharing service, not rebuilt here): a message WeChat hands to the app.
package cn.sharesdk.wechat.utils;

public class WXMediaMessage {
    /**
     * Only title and description are kept; the real class also holds the media object and
     * thumbnail data.
     */
    public String title;
    public String description;
}
