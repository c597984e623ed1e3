// Stand-in for Bugly's UpgradeInfo (upgrade SDK not runnable here): the newer version Beta.checkUpgrade found, with
// the fields of the backend stand-in's answer (path bugly/upgrade).
package com.tencent.bugly.beta;

public class UpgradeInfo {
    public String title;
    public String newFeature;
    public long publishTime;
    /** 1 a test version, else a release. */
    public int publishType;
    /** 2 a forced upgrade. */
    public int upgradeType;
    public int versionCode;
    public String versionName;
    public String apkUrl;
    public long fileSize;
    public String imageUrl;
}
