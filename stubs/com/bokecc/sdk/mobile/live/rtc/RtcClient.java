// Stand-in for the BokeCC live SDK's co-host (RTC) client (a streaming service, not rebuilt): whether the room lets
// viewers speak, and over which service; nothing connects.
package com.bokecc.sdk.mobile.live.rtc;

public class RtcClient {
    public static boolean isSpeaking;
    private boolean allowSpeak;
    private int service;

    public void updateAllowSpeakStatus(boolean allowSpeak) {
        this.allowSpeak = allowSpeak;
    }

    public void updateAllowSpeakStatus(boolean allowSpeak, int service) {
        this.allowSpeak = allowSpeak;
        this.service = service;
    }

    public void dispose() {
        allowSpeak = false;
    }
}
