/*
 * Subclass of b_2 that holds the RtcClient passed to its constructor in a final field.
 */
package app.live.rtc;

import com.bokecc.sdk.mobile.live.rtc.RtcClient;

import g.a.a.b_2;

public class RtcClientHolder extends b_2 {

    public final RtcClient client;

    public RtcClientHolder(RtcClient client) {
        this.client = client;
    }
}
