package com.bokecc.sdk.mobile.live.replay;

/**
 * Both arguments are line indices as ints.
 */
public interface ChangeLineCallback {
    /**
     * 切换线路回调
     * @param oldLine 切换前的线路
     * @param netLine 切换后的线路
     */
    void onChangeLine(int oldLine, int netLine);
}
