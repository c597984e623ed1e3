/*
 * Handler that maps message code 1 to DWLivePlayer.i(player), while other codes reach only the
 * base handling. The no-argument Handler constructor binds to the creating thread's Looper.
 */
package app.live.internal;

import android.os.Handler;
import android.os.Message;

import com.bokecc.sdk.mobile.live.DWLivePlayer;

public class PlayerMessageHandler extends Handler {
    public final DWLivePlayer player;

    public PlayerMessageHandler(DWLivePlayer player) {
        this.player = player;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 1:
                DWLivePlayer.i(player);
                break;
        }
    }
}
