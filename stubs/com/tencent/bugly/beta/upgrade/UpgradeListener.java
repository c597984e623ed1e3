// Stand-in for Bugly's UpgradeListener (upgrade SDK not runnable here): told by Beta.checkUpgrade what it found.
package com.tencent.bugly.beta.upgrade;

import com.tencent.bugly.beta.UpgradeInfo;

public interface UpgradeListener {
    /** [strategy] is the newer version, or null when there is none (or the check failed, [ret] not 0). */
    void onUpgrade(int ret, UpgradeInfo strategy, boolean isManual, boolean isSilence);
}
