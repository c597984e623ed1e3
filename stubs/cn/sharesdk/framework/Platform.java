// Stand-in for ShareSDK's Platform (sharing service, not rebuilt here): a share target (WeChat, Moments, QQ).
// Sharing needs the target's client app, which this host does not have, so a share ends in the listener's
// onError, as ShareSDK reports a missing client. The last share sent (target and params) is kept in lastShared, so a
// caller can see what the app sent.
package cn.sharesdk.framework;

import android.graphics.Bitmap;

public class Platform {
    public static final int SHARE_TEXT = 1;
    public static final int SHARE_IMAGE = 2;
    public static final int SHARE_WEBPAGE = 4;
    public static final int ACTION_SHARE = 9;

    private final String name;
    private PlatformActionListener platformActionListener;
    private ShareParams sharedParams;

    /** The platform of the last share the app sent (null before any). */
    public static Platform lastShared;

    protected Platform(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public PlatformActionListener getPlatformActionListener() {
        return platformActionListener;
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.platformActionListener = listener;
    }

    /** Whether the target's client app is installed: never on this host. */
    public boolean isClientValid() {
        return false;
    }

    /** What the last share to this platform sent. */
    public ShareParams getSharedParams() {
        return sharedParams;
    }

    public void share(ShareParams params) {
        sharedParams = params;
        lastShared = this;
        if (platformActionListener != null) {
            // No share in this stub ever reaches onComplete or onCancel, and onError comes even
            // for a share with every param set; ShareSDK calls onComplete once a share succeeds.
            platformActionListener.onError(this, ACTION_SHARE,
                    new IllegalStateException(name + " client is not installed"));
        }
    }

    /** What to share: its type, texts, link and image. */
    public static class ShareParams {
        private int shareType;
        private String title;
        private String text;
        private String url;
        private String titleUrl;
        private String imageUrl;
        private String imagePath;
        private Bitmap imageData;

        public int getShareType() { return shareType; }
        public void setShareType(int shareType) { this.shareType = shareType; }
        public String getTitle() { return title; }
        public void setTitle(String title) { this.title = title; }
        public String getText() { return text; }
        public void setText(String text) { this.text = text; }
        public String getUrl() { return url; }
        public void setUrl(String url) { this.url = url; }
        public String getTitleUrl() { return titleUrl; }
        public void setTitleUrl(String titleUrl) { this.titleUrl = titleUrl; }
        public String getImageUrl() { return imageUrl; }
        public void setImageUrl(String imageUrl) { this.imageUrl = imageUrl; }
        public String getImagePath() { return imagePath; }
        public void setImagePath(String imagePath) { this.imagePath = imagePath; }
        public Bitmap getImageData() { return imageData; }
        public void setImageData(Bitmap imageData) { this.imageData = imageData; }
    }
}
