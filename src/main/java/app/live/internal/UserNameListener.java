/*
 * Socket listener that copies the server-supplied nickname into the object DWLive.s returns. An
 * empty string is skipped, which leaves the current name.
 */
package app.live.internal;

import android.text.TextUtils;

import com.bokecc.sdk.mobile.live.DWLive;
import com.bokecc.socket.emitter.Emitter;

public class UserNameListener implements Emitter.Listener {
    public final DWLive live;

    public UserNameListener(DWLive live) {
        this.live = live;
    }

    @Override
    public void call(Object... args) {

        String name = args[0].toString();
        if (!TextUtils.isEmpty(name))// 拿到服务器给的nick
            DWLive.s(live).setName(name);
    }
}
